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

    // The first activation cryptogram's cipher state (CryptoCore.parseCipherState): the header MAC
    // it must match, the key material of the header key and, for the header variant, of the payload
    // key, and the frame's type and opcode.
    public byte[] expectedMac;
    public byte[] keyMaterial;
    public byte[] keyMaterial2;
    public boolean useHeader;
    public byte frameType;
    public byte opcode;
}
