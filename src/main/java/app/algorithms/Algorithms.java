package app.algorithms;

import app.keys.KeyTypes;
import app.spec.AlgorithmSpec;

/**
 * The two response layouts: STANDARD (384-bit messages) and EXTENDED (512-bit messages).
 */
public final class Algorithms {
    public static final AlgorithmSpec STANDARD = KeyTypes.TRANSACTION;
    public static final AlgorithmSpec EXTENDED = KeyTypes.EXTENDED_TRANSACTION;

    private Algorithms() {
    }
}
