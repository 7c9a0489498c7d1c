/*
 * Static helpers for raw symmetric ciphering and HMAC. cipher turns small byte codes into a JCA
 * transformation string, builds the key and IV, and runs the whole input through one doFinal with
 * no padding, so input length must suit the mode (a multiple of the block size for ECB and CBC).
 * hmac uses the platform Mac unless the key length is zero, in which case it builds the result
 * from two MessageDigest passes.
 */
package app.crypto2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    public static final SecureRandom random = new SecureRandom();

    /**
     * keyType 1 selects DES, 2 DESede and any other value AES. blockMode 1 selects ECB, 2 CBC, 3
     * CFB8 and any other value CTR. opmode goes straight to Cipher.init.
     */
    public static byte[] cipher(int opmode, byte keyType, byte blockMode, byte[] key, byte[] iv, int ivLength, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // a two-key DESede key is extended to 24 bytes by repeating its first 8 bytes
        if (keyType == 2 && key.length != 24) {
            byte[] longKey = new byte[24];
            // Needs at least 16 key bytes. Any length other than 24 is cut to its first 16 bytes
            // before the repeat; for example, a 32-byte key becomes bytes 0-15 followed by bytes
            // 0-7.
            System.arraycopy(key, 0, longKey, 0, 16);
            System.arraycopy(key, 0, longKey, 16, 8);
            key = longKey;
        }
        SecretKeySpec secretKey = new SecretKeySpec(key, keyType != 1 ? keyType != 2 ? "AES" : "DESede" : "DES");
        StringBuilder builder = new StringBuilder();
        builder.append(keyType != 1 ? keyType != 2 ? "AES" : "DESede" : "DES");
        builder.append("/");
        if (blockMode != 1) {
            if (blockMode != 2) {
                if (blockMode != 3) {
                    builder.append("CTR");
                } else {
                    builder.append("CFB8");
                }
            } else {
                builder.append("CBC");
            }
        } else {
            builder.append("ECB");
        }
        builder.append("/NoPadding");
        Cipher cipher = Cipher.getInstance(builder.toString());
        // An IV spec is used whenever one is given, and always for CBC and CFB8. ECB and CTR with
        // no IV are initialised from the key alone.
        if ((iv != null) || blockMode == 2 || blockMode == 3) {
            IvParameterSpec spec;
            if (iv != null) {
                // Only the first ivLength bytes of iv are used.
                spec = new IvParameterSpec(iv, 0, ivLength);
            } else {
                // no IV given: an all-zero IV of the cipher's block size
                byte[] zeroIV = new byte[8];
                // 8 bytes fits the DES and DESede block; 16 fits the AES block chosen by keyType
                // 3.
                if (keyType == 3) {
                    zeroIV = new byte[16];
                }
                spec = new IvParameterSpec(zeroIV);
            }
            cipher.init(opmode, secretKey, spec);
        }
        else {
            cipher.init(opmode, secretKey);
        }
        return cipher.doFinal(input);
    }

    /**
     * keyLength is the number of leading key bytes used. When it is nonzero, algorithm must be a
     * JCA Mac name, and SecretKeySpec is given the same name.
     */
    public static byte[] hmac(String algorithm, byte[] key, int keyLength, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        if (keyLength == 0) {
            // empty key: HMAC built by hand from the plain digest and pads of the digest's block size
            if (algorithm.contains("SHA256")) {
                algorithm = "SHA-256";
            } else if (algorithm.contains("SHA384")) {
                algorithm = "SHA-384";
            } else if (algorithm.contains("SHA512")) {
                algorithm = "SHA-512";
            } else if (algorithm.contains("SHA1")) {
                algorithm = "SHA-1";
            } else if (algorithm.contains("MD5")) {
                algorithm = "MD5";
            }
            byte[] opad = {92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92, 92};
            byte[] ipad = {54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54, 54};
            // SHA-384 and SHA-512 use 128-byte blocks and the rest 64, so each 64-byte pad array
            // is copied once or twice to fill a block.
            int blockSize = (algorithm.equals("SHA-384") || algorithm.equals("SHA-512")) ? 128 : 64;
            byte[] tmp = new byte[blockSize + data.length];
            for (int i = 0; i < blockSize; i += 64) {
                System.arraycopy(ipad, 0, tmp, i, 64);
            }
            // Example: SHA-256 with 10 data bytes gives a 74-byte inner buffer and a 32-byte inner
            // hash, then a 96-byte outer buffer whose 32-byte digest is returned.
            System.arraycopy(data, 0, tmp, blockSize, data.length);
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] hash1 = md.digest(tmp);
            byte[] tmp2 = new byte[blockSize + hash1.length];
            for (int i = 0; i < blockSize; i += 64) {
                System.arraycopy(opad, 0, tmp2, i, 64);
            }
            System.arraycopy(hash1, 0, tmp2, blockSize, hash1.length);
            md = MessageDigest.getInstance(algorithm);
            return md.digest(tmp2);
        }
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, 0, keyLength, algorithm));
        return mac.doFinal(data);
    }
}
