package data;

/**
 * One decoded block of a secure-channel session (app.codec.CryptoCore.decodeBlock).
 */
public final class DataBlock {
    public final byte[] bytes;

    public DataBlock(byte[] bytes) {
        this.bytes = bytes;
    }
}
