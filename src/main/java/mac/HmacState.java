package mac;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.data, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
