package params;

/** A secret key for the block cipher (engines.BlockCipher): its raw bytes. */
public final class KeyParameter {
    public final byte[] key;

    public KeyParameter(byte[] key) {
        this.key = key.clone();
    }
}
