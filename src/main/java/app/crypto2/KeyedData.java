package app.crypto2;

public final class KeyedData {
    public final byte[] data;
    public final int flags;

    public KeyedData(byte[] data, int iSequence) {
        this.flags = iSequence;
        this.data = data;
    }

    /** The bytes of a hex string (see app.secret.HexSecret.decodeHex). */
    public static byte[] hexToBytes(String hex) {
        return app.secret.HexSecret.decodeHex(hex);
    }
}
