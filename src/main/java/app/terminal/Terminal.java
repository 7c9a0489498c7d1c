package app.terminal;

import app.bits.PowerMath;

/**
 * The bit string of a scanned cryptogram, read most significant bit first. data holds the same
 * bits packed into bytes (the last byte padded with zeros). app.bits.BitReader is this reader as
 * the image decoder builds it.
 */
public class Terminal {
    private final boolean[] bits;
    public final byte[] data;

    public Terminal(boolean[] bits) {
        this.bits = bits;
        this.data = PowerMath.bitsToBytes(bits);
    }

    public int length() {
        return bits.length;
    }

    /** The count bits from offset as an unsigned number, first bit highest. */
    public int read(int offset, int count) {
        return (int) PowerMath.bitsToLong(readBits(offset, count));
    }

    public boolean[] readBits(int offset, int count) {
        boolean[] part = new boolean[count];
        System.arraycopy(bits, offset, part, 0, count);
        return part;
    }

    public boolean[] bits() {
        return bits.clone();
    }
}
