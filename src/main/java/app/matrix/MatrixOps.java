package app.matrix;

/**
 * Bit-string slicing for the cryptogram decoders.
 */
public final class MatrixOps {

    private MatrixOps() {
    }

    /** length bits of bits from offset. */
    public static boolean[] slice(boolean[] bits, int offset, int length) {
        boolean[] part = new boolean[length];
        System.arraycopy(bits, offset, part, 0, length);
        return part;
    }
}
