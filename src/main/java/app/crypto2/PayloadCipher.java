package app.crypto2;

import app.decode.DecodeException;
import app.secret.HexSecret;
import app.secret.KeyDerivation;

/**
 * The decoder's cryptogram payload decryption: the SDK's KeyDerivation.unwrapBits (64-bit MAC at
 * bit 44, 128-bit IV at bit 108, AES-CTR payload from bit 236) under the given keys; payloadBits
 * is the kind's payload size (KeyKind.keyMode).
 */
public final class PayloadCipher {

    private PayloadCipher() {
    }

    /** The payload bits, or null when the MAC doesn't match. */
    public static boolean[] decrypt(boolean[] message, KeyedData encryptionKey, KeyedData macKey, int payloadBits) throws DecodeException {
        return KeyDerivation.unwrapBits(message, new HexSecret(encryptionKey.data, encryptionKey.flags), new HexSecret(macKey.data, macKey.flags), payloadBits);
    }
}
