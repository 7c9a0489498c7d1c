package app.keys;

/**
 * A kind of cryptogram: the bit length of its message and the key mode its payload is decrypted
 * with.
 */
public final class KeyKind {
    public final int messageLength;
    public final int keyMode;

    public KeyKind(int messageLength, int keyMode) {
        this.messageLength = messageLength;
        this.keyMode = keyMode;
    }
}
