package app.reactive;

import app.crypto2.CryptoUtils;
import app.crypto2.KeyedData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;

import model.EncryptedValue;

/**
 * Static helpers named by the storage and crypto code. The secure-store members work through
 * CryptoUtils: values are kept AES-CTR encrypted under the session key; a non-zero flags value in
 * a KeyedData result means the operation failed.
 */
public final class FieldArithmetic {
    private FieldArithmetic() {
    }

    public static KeyedData randomData(int length) {
        byte[] data = new byte[length];
        CryptoUtils.random.nextBytes(data);
        return new KeyedData(data, 0);
    }

    /** The keystore alias of a store file: hex of the first 16 bytes of its name's SHA-256. */
    public static String deriveAlias(String fileName) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(fileName.getBytes(StandardCharsets.UTF_8));
            StringBuilder alias = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                alias.append(String.format("%02x", digest[i]));
            }
            return alias.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Cipher of data under key and iv (keyType and mode as CryptoUtils.cipher takes them). */
    public static KeyedData computeMac(byte keyType, byte mode, byte[] key, byte[] iv, byte[] data) {
        try {
            return new KeyedData(CryptoUtils.cipher(Cipher.ENCRYPT_MODE, keyType, mode, key, iv, iv.length, data), 0);
        } catch (Exception e) {
            return new KeyedData(null, -4300);
        }
    }

    public static EncryptedValue encryptValue(byte[] value, byte[] key) {
        byte[] iv = randomData(16).data;
        try {
            return new EncryptedValue(iv, CryptoUtils.cipher(Cipher.ENCRYPT_MODE, (byte) 3, (byte) 4, key, iv, 16, value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decryptValue(EncryptedValue value, byte[] key) {
        try {
            return CryptoUtils.cipher(Cipher.DECRYPT_MODE, (byte) 3, (byte) 4, key, value.iv, 16, value.cipherText);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Key data derived from a label (util.CommonUtils' challenge response): 32 bytes of
     * SHA-256(keyType, label), flags 0; an empty label gives flags 1 and no data.
     */
    public static KeyedData deriveKeyData(byte keyType, byte[] label) {
        if (label == null || label.length == 0) {
            return new KeyedData(new byte[0], 1);
        }
        return new KeyedData(app.codec.CryptoCore.digest(new byte[] {keyType}, label), 0);
    }

    /**
     * Set once the app's data store is open; the scan decoder (app/scan/ScanResultHandler) refuses
     * to decode before. The storage area sets it when it opens the store.
     */
    public static volatile boolean dataStoreReady;
}
