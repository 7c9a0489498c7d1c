package app.cipher;

import app.crypto2.CryptoResult;
import app.crypto2.CryptoUtils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Status-returning cipher calls. keyType and blockMode are those of CryptoUtils.cipher (keyType 3
 * AES; blockMode 1 ECB, 2 CBC, 3 CFB8, 4 CTR).
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    public static CryptoResult decrypt(byte keyType, byte blockMode, byte[] key, byte[] iv, byte[] data) {
        try {
            return new CryptoResult(0, CryptoUtils.cipher(Cipher.DECRYPT_MODE, keyType, blockMode, key, iv, iv.length, data));
        } catch (GeneralSecurityException e) {
            return new CryptoResult(1, null);
        }
    }

    public static CryptoResult encrypt(byte keyType, byte blockMode, byte[] key, byte[] iv, byte[] data) {
        try {
            return new CryptoResult(0, CryptoUtils.cipher(Cipher.ENCRYPT_MODE, keyType, blockMode, key, iv, iv.length, data));
        } catch (GeneralSecurityException e) {
            return new CryptoResult(1, null);
        }
    }

    /** Upper-case hex, two digits a byte. */
    public static String toHex(byte[] data) {
        return com.cyvevex.digipass.sdk.utils.utilities.internal.Util.bytesToHexa(data);
    }
}
