// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package engines;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import params.KeyParameter;

/**
 * The AES block cipher under the EAX code of app.push2.NotificationMapper (javax.crypto
 * AES/ECB/NoPadding, one 16-byte block a call).
 */
public final class BlockCipher {
    private Cipher cipher;

    public void init(boolean forEncryption, KeyParameter key) {
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key.key, "AES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Invalid AES key", e);
        }
    }

    /** Transforms in[inOff..inOff+16) into out[outOff..outOff+16); returns 16. */
    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        if (cipher == null) {
            throw new IllegalStateException("AES not initialised");
        }
        try {
            byte[] block = cipher.doFinal(in, inOff, 16);
            System.arraycopy(block, 0, out, outOff, 16);
            return 16;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
