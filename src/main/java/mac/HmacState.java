package mac;

import java.security.GeneralSecurityException;

import app.crypto2.CryptoUtils;
import app.secret.HexSecret;

/**
 * HMAC over SHA-256: 64-byte blocks, a 32-byte MAC. Keys longer than a block are hashed first.
 */
public final class HmacState {

    public static HmacState createDigestState() {
        return new HmacState();
    }

    public byte[] hmac(byte[] data, HexSecret key) {
        try {
            // CryptoUtils.hmac also takes the empty key of the activation code's PDID derivation.
            return CryptoUtils.hmac("HmacSHA256", key.data, key.data.length, data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
