package app.encoding;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

/**
 * The SDK's text encodings under the one name its callers use: encode and toBytes give the
 * lower-case hex text of bytes (as HexSecret.toString writes it), decode reads such hex text back,
 * and fromString reads the Base64 text of a push message.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static byte[] encode(byte[] data) {
        return Util.bytesToHexa(data).toLowerCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII);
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
