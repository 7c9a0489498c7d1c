package app.crypto;

/**
 * The positions OtpGenerator scatters a response's digits into, least significant digit to the
 * last entry: each is a permutation of the code's digit positions.
 */
public final class DigitPermutations {
    public static final int[] SIX_DIGIT_ORDER = {3, 0, 5, 1, 4, 2};
    public static final int[] SEVEN_DIGIT_ORDER = {4, 1, 6, 0, 3, 5, 2};

    private DigitPermutations() {
    }
}
