/*
 * Lists the known codes 46 and 13 and returns a 16-byte block for each from two lookups; any other
 * code gives null from both.
 */
package app.lookup;

public abstract class ByteTables {
    public static final int[] codes = new int[]{46, 13};

    public static boolean isKnownCode(int n) {
        // Linear scan over codes, which holds two entries.
        for (int i = 0; i < codes.length; ++i) {
            if (codes[i] != n) continue;
            return true;
        }
        return false;
    }

    public static byte[] getPrimaryBlock(int n) {
        block3: {
            if (n != 13) {
                if (n == 46) break block3;
                return null;
            }
            // A new array is built on each call, so a caller may change it without affecting later
            // calls.
            return new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
        return new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static byte[] getSecondaryBlock(int n) {
        block3: {
            if (n != 13) {
                if (n == 46) break block3;
                return null;
            }
            return new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
        return new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
