package app.tables;

import java.util.Arrays;

/**
 * The currency table of transaction cryptograms: the 4-bit currency index of a code selects an
 * ISO 4217 numeric code (index 15: the code's text names the currency).
 */
public final class Tables {
    private static final int[] CURRENCIES = {978, 756, 840, 826, 392, 124, 36, 752, 578, 208, 985, 203, 348, 949, 156};

    private Tables() {
    }

    /** The first count entries of the currency table. */
    public static int[] lookup(int count) {
        return Arrays.copyOf(CURRENCIES, count);
    }
}
