package securestorage;

import app.crypto2.CryptoUtils;
import app.keystore.storage.StorageException;
import app.reactive.FieldArithmetic;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import model.EncryptedValue;

/**
 * The secure store's file format. The real format is private; this is the app's own plain one:
 * a file is "0006" "0" + iv hex + body hex + HMAC-SHA256 hex (64 chars) of what precedes it. The
 * body is the AES-CFB8 encryption (file key, iv) of the entries written by StorageSession; the
 * file key is HMAC-SHA256 of the user secret and package name under the keystore key of the
 * store's alias (SHA-256 of them when no keystore key exists), and the signing key is
 * HMAC-SHA256 of the header bytes under the file key.
 */
public final class StorageCrypto {
    public static final String PROVIDER = StorageDefaults.defaultValue;

    private StorageCrypto() {
    }

    public static byte[] randomBytes() {
        return FieldArithmetic.randomData(16).data;
    }

    /** Fills out with the 32-byte file key; true means it failed. The salt is not part of it. */
    public static boolean wrapKey(String secret, String alias, String packageName, boolean androidKey, byte[] salt, byte[] out) {
        try {
            byte[] input = (secret + packageName).getBytes(StandardCharsets.UTF_8);
            byte[] key;
            if (androidKey) {
                KeyStore keyStore = KeyStore.getInstance(PROVIDER);
                keyStore.load(null);
                Key entry = keyStore.getKey(alias, null);
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(entry);
                key = mac.doFinal(input);
            } else {
                key = MessageDigest.getInstance("SHA-256").digest(input);
            }
            System.arraycopy(key, 0, out, 0, 32);
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static byte[] hash(byte[] data, byte[] key) {
        try {
            return CryptoUtils.hmac("HmacSHA256", key, key.length, data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text followed by the hex HMAC-SHA256 of it under key. */
    public static String sign(String text, byte[] key) {
        return text + Util.bytesToHexa(hash(text.getBytes(StandardCharsets.UTF_8), key));
    }

    /**
     * Checks the signature of a stored file, decrypts its body with the file key and returns its
     * entries re-encrypted under the session's data encryption key.
     */
    public static SecureStorageData read(String fileContent, byte[] derivedKey, byte[] dataEncryptionKey) throws Exception {
        int end = fileContent.length() - 64;
        String signed = fileContent.substring(0, end);
        byte[] signingKey = hash(Util.hexaToBytes(signed), derivedKey);
        if (!sign(signed, signingKey).equals(fileContent)) {
            throw new StorageException(-4318, null);
        }
        byte[] iv = Util.hexaToBytes(signed.substring(5, 37));
        byte[] body = CryptoUtils.cipher(Cipher.DECRYPT_MODE, (byte) 3, (byte) 3, derivedKey, iv, 16, Util.hexaToBytes(signed.substring(37)));
        LinkedHashMap<String, EncryptedValue> strings = new LinkedHashMap<>();
        LinkedHashMap<String, EncryptedValue> bytes = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        Arrays.fill(body, (byte) 0);
        if (!text.isEmpty()) {
            for (String pair : text.split(java.util.regex.Pattern.quote(StorageConstants.separatorKeyValuePairs))) {
                String[] parts = pair.split(java.util.regex.Pattern.quote(StorageConstants.separatorKeyValue), -1);
                if (parts[2].equals("0")) {
                    strings.put(parts[0], FieldArithmetic.encryptValue(parts[1].getBytes(StandardCharsets.UTF_8), dataEncryptionKey));
                } else {
                    bytes.put(parts[0], FieldArithmetic.encryptValue(Util.hexaToBytes(parts[1]), dataEncryptionKey));
                }
            }
        }
        return new SecureStorageData(strings, bytes);
    }
}
