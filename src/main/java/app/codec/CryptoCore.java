package app.codec;

/**
 * Core helpers of the signing protocol. So far the byte-array helpers that key and block handling
 * use.
 */
public final class CryptoCore {

    private CryptoCore() {
    }

    /** A copy of the array, or null for null. */
    public static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** A copy of the array, or null for null. */
    public static byte[] copyBytes(byte[] data) {
        return copyOf(data);
    }

    /** Overwrites secret bytes with zeros; null is ignored. */
    public static void clearBytes(byte[] data) {
        if (data != null) {
            java.util.Arrays.fill(data, (byte) 0);
        }
    }

    /** Overwrites secret bytes with zeros; null is ignored. */
    public static void wipeBytes(byte[] data) {
        clearBytes(data);
    }

    /** Bytes of a hex string ("0A1b" gives 0x0A 0x1B); throws IllegalArgumentException on odd length or a non-hex digit. */
    public static byte[] decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit");
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
