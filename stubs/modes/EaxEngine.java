// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package modes;

import cryptoerrors.MacMismatchException;
import detection.DetectionResult;
import macs.Cmac;

/**
 * The state of an EAX box as app.push2.NotificationMapper drives it: it sets the fields up, MACs
 * the header and the nonce, and feeds the data through bufBlock itself; doFinal handles the
 * held-back bytes and the tag. The tag is nonceMac XOR associatedTextMac XOR the CMAC of the
 * ciphertext, cut to macSize bytes.
 */
public final class EaxEngine {
    public int blockSize;
    public Cmac mac;
    public byte[] macBlock;
    public byte[] bufBlock;
    public byte[] associatedTextMac;
    public byte[] nonceMac;
    public DetectionResult cipher;
    public boolean forEncryption;
    public int macSize;
    public int bufOff;

    /**
     * Encrypting: writes the held-back bytes encrypted, then the tag, at out[outOff..]. Decrypting:
     * the held-back bytes end with the tag, which must match. Returns the bytes written.
     */
    public int doFinal(byte[] out, int outOff) throws MacMismatchException {
        int extra = bufOff;
        byte[] tmp = new byte[bufBlock.length];
        bufOff = 0;
        if (forEncryption) {
            stream(extra, tmp);
            System.arraycopy(tmp, 0, out, outOff, extra);
            mac.update(tmp, 0, extra);
            calculateMac();
            System.arraycopy(macBlock, 0, out, outOff + extra, macSize);
            return extra + macSize;
        }
        if (extra < macSize) {
            throw new MacMismatchException("data too short");
        }
        int length = extra - macSize;
        mac.update(bufBlock, 0, length);
        stream(length, tmp);
        calculateMac();
        int difference = 0;
        for (int i = 0; i < macSize; i++) {
            difference |= macBlock[i] ^ bufBlock[length + i];
        }
        if (difference != 0) {
            throw new MacMismatchException("mac check in EAX failed");
        }
        System.arraycopy(tmp, 0, out, outOff, length);
        return length;
    }

    private void stream(int length, byte[] tmp) {
        for (int offset = 0; offset < length; offset += blockSize) {
            cipher.processBlock(offset, offset, bufBlock, tmp);
        }
    }

    private void calculateMac() {
        byte[] outC = new byte[blockSize];
        mac.doFinal(outC);
        for (int i = 0; i < macBlock.length; i++) {
            macBlock[i] = (byte) (nonceMac[i] ^ associatedTextMac[i] ^ outC[i]);
        }
    }
}
