package app.codec;

/**
 * Plain mutable frame fields; arrays start null, bytes at zero and flags false until set.
 */
public final class FrameFlags {
    public byte type;
    public byte version;
    public byte offset;
    public byte[] value;
    public byte keyIndex;
    public byte mode;
    public byte[] key;
    public byte[] nonce;
    public byte[] mac;
    public byte[] payload;
    public boolean encrypted;
    public byte level;
    public boolean compressed;
    public boolean complete;
    public byte channel;
    public byte[] data;
    public byte[] salt;
    public byte sequence;
    public byte[] header;
    public byte[] trailer;
    public byte reserved;
    public boolean last;

    // The secure-channel state of util.CommonUtils / CryptoCore: session flags, protocol phase
    // (1 request, 3 confirmed, 4 response), whether the session was verified, and its session key.
    public byte flagBits;
    public byte phase;
    public boolean verified;
    public byte[] sessionKey;

    // The first activation cryptogram's frame (activation/FirstCryptogramHandler): its state
    // (4 opened, 1 keys derived), the keys derived from it and the cipher state it carried.
    public byte state;
    public byte[] intermediateKey;
    public byte[] firstKey;
    public byte[] headerKey;
    public boolean finalFlag;
    public byte[] secondKey;
    public byte[] payloadKey;
    public byte frameType;
    public byte opcode;
    public int settingValue;
    public boolean flagInvalid;
}
