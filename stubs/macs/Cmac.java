// Stand-in for the BouncyCastle AES/EAX classes that app/push2/NotificationMapper uses with their fields inlined
// (the real bcprov API does not fit those field accesses); built on javax.crypto AES.
package macs;

import java.util.Arrays;

import modes.CtrCipher;

/**
 * CMAC (NIST SP 800-38B) over the block chain in cipher, with the fields that the EAX code of
 * app.push2.NotificationMapper sets up itself: it encrypts the zero block into subkeySeed and
 * doubles it into firstSubkey and secondSubkey. update holds back the last block until doFinal,
 * which XORs it (complete) with firstSubkey or (padded with 0x80 00..) with secondSubkey.
 */
public final class Cmac {
    public CtrCipher cipher;
    public int macSize;
    public byte[] macBlock;
    public byte[] buffer;
    public byte[] zeroBlock;
    public int bufferOffset;
    public byte[] subkeySeed;
    public byte[] firstSubkey;
    public byte[] secondSubkey;

    /** Multiplication by x in GF(2^128): shift left one bit, XOR 0x87 into the last byte on carry. */
    public static byte[] doubleBlock(byte[] block) {
        byte[] doubled = new byte[block.length];
        int carry = 0;
        for (int i = block.length - 1; i >= 0; i--) {
            int b = block[i] & 0xff;
            doubled[i] = (byte) ((b << 1) | carry);
            carry = b >>> 7;
        }
        if (carry != 0) {
            doubled[doubled.length - 1] ^= (byte) 0x87;
        }
        return doubled;
    }

    public void reset() {
        Arrays.fill(buffer, (byte) 0);
        bufferOffset = 0;
        if (cipher != null) {
            cipher.reset();
        }
    }

    public void update(byte[] in, int inOff, int length) {
        int blockSize = buffer.length;
        int gap = blockSize - bufferOffset;
        if (length > gap) {
            System.arraycopy(in, inOff, buffer, bufferOffset, gap);
            cipher.processBlock(0, 0, buffer, macBlock);
            bufferOffset = 0;
            length -= gap;
            inOff += gap;
            while (length > blockSize) {
                cipher.processBlock(inOff, 0, in, macBlock);
                length -= blockSize;
                inOff += blockSize;
            }
        }
        System.arraycopy(in, inOff, buffer, bufferOffset, length);
        bufferOffset += length;
    }

    /** Writes the macSize-byte tag to out and resets; returns macSize. */
    public int doFinal(byte[] out) {
        byte[] subkey;
        if (bufferOffset == buffer.length) {
            subkey = firstSubkey;
        } else {
            buffer[bufferOffset] = (byte) 0x80;
            Arrays.fill(buffer, bufferOffset + 1, buffer.length, (byte) 0);
            subkey = secondSubkey;
        }
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= subkey[i];
        }
        cipher.processBlock(0, 0, buffer, macBlock);
        System.arraycopy(macBlock, 0, out, 0, macSize);
        reset();
        return macSize;
    }
}
