package app.bits;

import app.decode.DecodeException;

/**
 * Turns the 25 x 25 module classes of a decoded image (tilemap.RegionFinder.decodeModules) into
 * the cryptogram's bit string. Module b * 25 + a is read in index order, leaving out the fixed
 * modules of the layout (tilemap.LookupTables: orientation mark, guide codes, alignment dots) and
 * entry 622 (the layout variant). Each data module's class 0..3 is two bits, high bit first (in
 * reverse module order for the variant layout). Every 8 bits are an extended Hamming (8,4) code
 * word: p1 p2 d1 p3 d2 d3 d4 p0, which corrects one flipped bit and detects two.
 */
public final class BitPacker {
    /** Indexes of the fixed modules and of entry 622. */
    private static final int[] FIXED = { 0, 3, 4, 5, 12, 24, 26, 28, 29, 30, 53, 54, 55, 300, 312, 324, 600, 612, 622, 624 };

    private BitPacker() {
    }

    public static boolean isDataModule(int index) {
        return java.util.Arrays.binarySearch(FIXED, index) < 0;
    }

    /** The classes of the data modules, in index order. */
    public static short[] unpack(short[] modules) {
        short[] symbols = new short[modules.length - FIXED.length];
        int count = 0;
        for (int i = 0; i < modules.length; i++) {
            if (isDataModule(i)) {
                symbols[count++] = modules[i];
            }
        }
        return symbols;
    }

    /** Decodes the error-correcting code; throws when a code word holds two or more errors. */
    public static boolean[] toBits(short[] symbols, boolean primaryLayout) throws DecodeException {
        boolean[] raw = new boolean[symbols.length * 2];
        for (int i = 0; i < symbols.length; i++) {
            short symbol = symbols[primaryLayout ? i : symbols.length - 1 - i];
            raw[2 * i] = (symbol & 2) != 0;
            raw[2 * i + 1] = (symbol & 1) != 0;
        }
        int words = raw.length / 8;
        boolean[] bits = new boolean[words * 4];
        for (int w = 0; w < words; w++) {
            boolean[] c = java.util.Arrays.copyOfRange(raw, w * 8, w * 8 + 8);
            int syndrome = (c[0] ^ c[2] ^ c[4] ^ c[6] ? 1 : 0) | (c[1] ^ c[2] ^ c[5] ^ c[6] ? 2 : 0) | (c[3] ^ c[4] ^ c[5] ^ c[6] ? 4 : 0);
            boolean parity = false;
            for (boolean bit : c) {
                parity ^= bit;
            }
            if (syndrome != 0) {
                if (!parity) {
                    throw new DecodeException("Uncorrectable code word " + w);
                }
                c[syndrome - 1] = !c[syndrome - 1];
            }
            bits[w * 4] = c[2];
            bits[w * 4 + 1] = c[4];
            bits[w * 4 + 2] = c[5];
            bits[w * 4 + 3] = c[6];
        }
        return bits;
    }
}
