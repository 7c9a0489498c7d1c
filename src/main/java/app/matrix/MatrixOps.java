package app.matrix;

/**
 * Bit-string slicing for the cryptogram decoders.
 */
public final class MatrixOps {

    private MatrixOps() {
    }

    /** The account store's records, as the push transaction parser names them (matrix.MatrixOps.entries()). */
    public static java.util.List<app.keys.AccountRecord> getEntries() {
        return matrix.MatrixOps.entries();
    }

    /** length bits of bits from offset. */
    public static boolean[] slice(boolean[] bits, int offset, int length) {
        boolean[] part = new boolean[length];
        System.arraycopy(bits, offset, part, 0, length);
        return part;
    }

    /** The account store's records (DispatchCallable case 1's name for matrix.MatrixOps.entries()). */
    public static java.util.List<app.keys.AccountRecord> entries() {
        return matrix.MatrixOps.entries();
    }

    /** Drops every account and any pending one (DispatchCallable case 1's name for matrix.MatrixOps.clearState()). */
    public static void clear() {
        matrix.MatrixOps.clearState();
    }
}
