package app.util;

/**
 * Base of the message processors, with the rounding helper the image decoder uses.
 */
public abstract class BaseProcessor {

    /** Rounds to the nearest whole number (halves up) as a short. */
    public static short roundToShort(float value) {
        return (short) Math.round(value);
    }
}
