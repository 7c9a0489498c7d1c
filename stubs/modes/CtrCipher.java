// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package modes;

import java.util.Arrays;

import engines.BlockCipher;
import params.KeyParameter;

/**
 * The block chain under the CMAC of an EAX box (macs.Cmac.cipher): each block is XORed into the
 * running chain value, which is then encrypted (CBC with a zero start block). init and reset
 * restart the chain, so the first block after them is encrypted as is.
 */
public final class CtrCipher {
    public final BlockCipher cipher;
    private final byte[] chain = new byte[16];

    public CtrCipher(BlockCipher cipher) {
        this.cipher = cipher;
    }

    public void init(boolean forEncryption, KeyParameter key) {
        cipher.init(true, key);
        reset();
    }

    public void reset() {
        Arrays.fill(chain, (byte) 0);
    }

    /** Chains in[inOff..inOff+16) and writes the new chain value to out[outOff..]; returns 16. */
    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        for (int i = 0; i < 16; i++) {
            chain[i] ^= in[inOff + i];
        }
        cipher.processBlock(0, 0, chain, chain);
        System.arraycopy(chain, 0, out, outOff, 16);
        return 16;
    }
}
