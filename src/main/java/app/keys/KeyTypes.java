package app.keys;

/**
 * The cryptogram kinds. A message is 384 bits, or 512 for the kinds whose payload carries keys
 * (activation, deactivation) and for an extended transaction.
 */
public final class KeyTypes {
    public static final KeyKind ACTIVATION = new KeyKind(512, 512 - 236);
    public static final KeyKind READ = new KeyKind(384, 384 - 236);
    public static final KeyKind TRANSACTION = new KeyKind(384, 384 - 236);
    public static final KeyKind EXTENDED_TRANSACTION = new KeyKind(512, 512 - 236);
    public static final KeyKind DEACTIVATION = new KeyKind(512, 512 - 236);

    private KeyTypes() {
    }
}
