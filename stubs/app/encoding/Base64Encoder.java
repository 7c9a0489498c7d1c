package app.encoding;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The SDK's text encodings under the one name its callers use: encode and toBytes give the
 * lower-case hex text of bytes (as HexSecret.toString writes it), decode reads such hex text back,
 * and fromString reads the Base64 text of a push message.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static byte[] encode(byte[] data) {
        byte[] hex = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            hex[2 * i] = (byte) Character.forDigit((data[i] >> 4) & 15, 16);
            hex[2 * i + 1] = (byte) Character.forDigit(data[i] & 15, 16);
        }
        return hex;
    }

    public static byte[] toBytes(byte[] data) {
        return encode(data);
    }

    /** Hex text (as bytes) back to its bytes; a character that is no hex digit throws IllegalArgumentException. */
    public static byte[] decode(byte[] hex) {
        return app.codec.CryptoCore.decodeHex(new String(hex, StandardCharsets.US_ASCII));
    }

    public static byte[] fromString(String base64) {
        return Base64.getDecoder().decode(base64);
    }
}
