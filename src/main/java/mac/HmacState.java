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
            // HMAC pads the key with zeros to a block, so an empty key (the activation code's PDID
            // derivation) is the same as one zero byte; javax refuses an empty key spec.
            mac.init(new SecretKeySpec(key.data.length == 0 ? new byte[1] : key.data, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
