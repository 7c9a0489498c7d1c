package app.codec;

/**
 * Final arrays: contents may change, but tag stays 4 bytes, key and iv 16.
 */
public final class CipherState {
    public byte mode;
    public byte nonceVal;
    public boolean initialized;
    public final byte[] tag = new byte[4];
    public final byte[] key = new byte[16];
    public final byte[] iv = new byte[16];
}
