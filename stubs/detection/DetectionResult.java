// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package detection;

import engines.BlockCipher;
import params.AeadParameters;

/**
 * The counter-mode stream of an EAX box (modes.EaxEngine.cipher): block n is XORed with the
 * encryption of the start block plus n (big-endian increment).
 */
public final class DetectionResult {
    public final BlockCipher cipher;
    private final byte[] counter = new byte[16];
    private final byte[] keyStream = new byte[16];

    public DetectionResult(BlockCipher cipher) {
        this.cipher = cipher;
    }

    public void init(boolean forEncryption, AeadParameters parameters) {
        cipher.init(true, parameters.key);
        System.arraycopy(parameters.nonce, 0, counter, 0, 16);
    }

    /** XORs one block of key stream into in[inOff..inOff+16) and writes it to out[outOff..]; returns 16. */
    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        cipher.processBlock(0, 0, counter, keyStream);
        for (int i = 0; i < 16; i++) {
            out[outOff + i] = (byte) (in[inOff + i] ^ keyStream[i]);
        }
        for (int i = 15; i >= 0 && ++counter[i] == 0; i--) {
            // carry into the next byte
        }
        return 16;
    }
}
