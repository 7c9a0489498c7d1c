/*
 * Derives key bytes from a HexSecret by taking an HMAC over a labelled message, and also checks
 * and decrypts bit-level messages. deriveKey supplies no salt to deriveKeyWithSalt, and derive
 * turns its CryptoException into a DecodeException. unwrapBits checks a 64-bit HMAC over the whole
 * bit array and then decrypts the payload with AES in CTR mode.
 */
package app.secret;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import app.crypto2.CryptoException;
import app.decode.DecodeException;

import mac.HmacState;

import app.bits.PowerMath;

import javax.crypto.Cipher;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class KeyDerivation {
    /**
     * A single zero byte that separates fields in the derivation message.
     */
    public static final byte[] ZERO_BLOCK = {0};

    public static byte[] deriveKey(HexSecret hexSecret, String str, int i) throws CryptoException {
        try {
            return deriveKeyWithSalt(hexSecret, str, "".getBytes("UTF-8"), i);
        } catch (UnsupportedEncodingException unused) {
            throw new CryptoException("Failed to encode string as UTF-8");
        }
    }

    /** deriveKey for the SDK init's callers, which treat a failure as a decoding failure. */
    public static byte[] derive(HexSecret hexSecret, String str, int i) throws DecodeException {
        try {
            return deriveKey(hexSecret, str, i);
        } catch (CryptoException e) {
            throw new DecodeException(e.getMessage());
        }
    }

    public static byte[] deriveKeyWithSalt(HexSecret hexSecret, String str, byte[] bArr, int i) throws CryptoException {
        // i counts bytes, so 32 allows up to 256 bits. A negative i fails later, when the result
        // array is created.
        if (i > 32) {
            throw new CryptoException("Maximum key length is 256 bits");
        }
        HmacState createDigestState = HmacState.createDigestState();
        // The counter 1 becomes a 4-byte big-endian field: toByteArray gives {1}, which is copied
        // into the last slot to make {0, 0, 0, 1}.
        byte[] byteArray = BigInteger.valueOf(1L).toByteArray();
        byte[] bArr2 = new byte[4];
        int abs = Math.abs(byteArray.length - 4);
        if (byteArray.length > 4) {
            System.arraycopy(byteArray, abs, bArr2, 0, 4);
        } else {
            System.arraycopy(byteArray, 0, bArr2, abs, byteArray.length);
        }
        try {
            // The message is the counter, the UTF-8 bytes of str, a zero byte, a fixed label, a
            // zero byte, the salt, and then the output length in bits.
            byte[] b9 = PowerMath.concat(bArr2, str.getBytes("UTF-8"));
            byte[] bArr3 = ZERO_BLOCK;
            byte[] b10 = PowerMath.concat(b9, bArr3);
            try {
                byte[] b11 = PowerMath.concat(PowerMath.concat(PowerMath.concat(b10, "cronto-v3".getBytes("UTF-8")), bArr3), bArr);
                // Uses the same 4-byte padding as the counter. For i = 32, 256 gives {1, 0} and
                // the field is {0, 0, 1, 0}. For i = 16, 128 gives {0, -128} because of its sign
                // byte, and the field is {0, 0, 0, -128}.
                byte[] byteArray2 = BigInteger.valueOf(i * 8).toByteArray();
                byte[] bArr4 = new byte[4];
                int abs2 = Math.abs(byteArray2.length - 4);
                if (byteArray2.length > 4) {
                    System.arraycopy(byteArray2, abs2, bArr4, 0, 4);
                } else {
                    System.arraycopy(byteArray2, 0, bArr4, abs2, byteArray2.length);
                }
                byte[] b12 = PowerMath.concat(b11, bArr4);
                // The HMAC is keyed with a new HexSecret built from the same bytes and bit length.
                HexSecret hexSecret2 = new HexSecret(hexSecret.data, hexSecret.bitLength);
                byte[] hmac = createDigestState.hmac(b12, hexSecret2);
                byte[] bArr5 = new byte[i];
                // Keeps only the first i bytes of the HMAC output.
                System.arraycopy(hmac, 0, bArr5, 0, i);
                return bArr5;
            } catch (UnsupportedEncodingException unused) {
                throw new CryptoException("Failed to encode string as UTF-8");
            }
        } catch (UnsupportedEncodingException unused2) {
            throw new CryptoException("Failed to encode string as UTF-8");
        }
    }

    /**
     * Checks the 64-bit MAC stored at bit 44, then decrypts the payload starting at bit 236
     * with the 128-bit IV stored at bit 108. Returns null when the MAC does not match.
     */
    public static boolean[] unwrapBits(boolean[] bits, HexSecret cipherKey, HexSecret macKey, int bitCount) throws DecodeException {
        boolean[] expectedMac = new boolean[64];
        // The stored MAC is copied out first because the next step overwrites those 64 bits in the
        // caller's array, and they stay zeroed after this method returns.
        System.arraycopy(bits, 44, expectedMac, 0, 64);
        // the MAC is computed over the message with its MAC field zeroed
        System.arraycopy(new boolean[64], 0, bits, 44, 64);
        boolean[] digestBits = PowerMath.bytesToBits(HmacState.createDigestState().hmac(PowerMath.bitsToBytes(bits), macKey));
        boolean[] computedMac = new boolean[64];
        System.arraycopy(digestBits, 0, computedMac, 0, 64);
        int mismatches = 0;
        int matches = 0;
        // Compares all 64 bits with no early exit; the check passes only when mismatches is 0 and
        // matches is 64.
        for (int i3 = 0; i3 < 64; i3++) {
            if (computedMac[i3] == expectedMac[i3]) {
                matches++;
            } else {
                mismatches++;
            }
        }
        if ((mismatches != 0 ? 1 : 0) + (64 != matches ? 1 : 0) == 0) {
            boolean[] ivBits = new boolean[128];
            System.arraycopy(bits, 108, ivBits, 0, 128);
            byte[] iv = PowerMath.bitsToBytes(ivBits);
            // Once the MAC matches, a bitCount of zero or less returns an empty array, which
            // callers can tell apart from the null returned on a mismatch.
            if (bitCount > 0) {
                boolean[] payload = new boolean[bitCount];
                System.arraycopy(bits, 236, payload, 0, bitCount);
                // Pads the payload to whole bytes. bitCount 13 gives 13 % 8 = 5 and padding 3, so
                // 16 bits become 2 bytes. A multiple of 8 gives padding 8, which means no padding
                // is added.
                int padding = 8 - bitCount % 8;
                if (8 != padding) {
                    boolean[] paddingBits = new boolean[padding];
                    boolean[] padded = new boolean[bitCount + padding];
                    System.arraycopy(payload, 0, padded, 0, bitCount);
                    System.arraycopy(paddingBits, 0, padded, bitCount, padding);
                    payload = padded;
                }
                byte[] ciphertext = PowerMath.bitsToBytes(payload);
                byte[] plaintext;
                if (ciphertext.length == 0) {
                    plaintext = new byte[0];
                } else {
                    byte[] keyBytes = cipherKey.data;
                    Cipher cipher;
                    try {
                        // The key bytes come directly from cipherKey, and the IV is the 16 bytes
                        // built from bits 108 to 235. Any failure to get or set up the cipher
                        // becomes a DecodeException.
                        cipher = Cipher.getInstance("AES/CTR/NoPadding");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
                    } catch (java.security.GeneralSecurityException e) {
                        throw new DecodeException("Invalid ciphertext when processing CTR block");
                    }
                    int length = ciphertext.length;
                    // Input is rounded up to whole cipher blocks and zero-filled: 5
                    // bytes with a 16-byte block give one block.
                    int blocks = (cipher.getBlockSize() + length - 1) / cipher.getBlockSize();
                    int inputLength = cipher.getBlockSize() * blocks;
                    byte[] input = new byte[inputLength];
                    System.arraycopy(ciphertext, 0, input, 0, ciphertext.length);
                    // Sized to the input, rounded up to a multiple of the block size, plus one
                    // more block when it fits exactly and the cipher encrypts.
                    int outputLength = inputLength;
                    byte[] buffer = new byte[cipher.getBlockSize()];
                    final boolean encrypts = false;
                    // inputLength is already a whole number of blocks and encrypts is false, so
                    // outputLength stays equal to inputLength, for example 16 for 5 ciphertext
                    // bytes.
                    int remainder = outputLength % buffer.length;
                    if (remainder == 0) {
                        if (encrypts) {
                            outputLength += buffer.length;
                        }
                    } else {
                        outputLength -= remainder;
                        outputLength += buffer.length;
                    }
                    byte[] output = new byte[outputLength];
                    try {
                        // CTR works as a stream mode, so the zero bytes added after the real
                        // ciphertext do not change the earlier output bytes. Their output is
                        // dropped when only ciphertext.length bytes are copied.
                        int written = cipher.update(input, 0, inputLength, output, 0);
                        cipher.doFinal(output, written);
                    } catch (java.security.GeneralSecurityException e) {
                        throw new DecodeException("Invalid ciphertext when processing CTR block");
                    }
                    plaintext = new byte[ciphertext.length];
                    System.arraycopy(output, 0, plaintext, 0, ciphertext.length);
                }
                boolean[] plainBits = PowerMath.bytesToBits(plaintext);
                // A padding of 8 means bitCount was already whole bytes, so the decrypted bits are
                // returned as they are. Otherwise the pad bits at the end are cut off, for example
                // 16 back to 13.
                if (8 == padding) {
                    return plainBits;
                }
                boolean[] trimmed = new boolean[bitCount];
                System.arraycopy(plainBits, 0, trimmed, 0, bitCount);
                return trimmed;
            }
            return new boolean[0];
        }
        return null;
    }
}
