package app.bits;

/**
 * Reads fields of a decoded cryptogram's bit string, most significant bit first. data holds the
 * same bits packed into bytes (the last byte padded with zeros).
 */
public final class BitReader {
    private final boolean[] bits;
    public final byte[] data;

    public BitReader(boolean[] bits) {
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
