package app.keys;

/**
 * The cryptogram kinds. A decoded message is 384 bits, or 512 for an extended transaction.
 */
public final class KeyTypes {
    public static final KeyKind ACTIVATION = new KeyKind(384, 1);
    public static final KeyKind READ = new KeyKind(384, 2);
    public static final KeyKind TRANSACTION = new KeyKind(384, 3);
    public static final KeyKind EXTENDED_TRANSACTION = new KeyKind(512, 3);
    public static final KeyKind DEACTIVATION = new KeyKind(384, 4);

    private KeyTypes() {
    }
}
