package util;

/**
 * Checks on the text of codes and tokens.
 */
public final class HexValidator {
    private HexValidator() {
    }

    /**
     * True when the text is non-empty and holds only hex digits, e.g. "4F".
     */
    public static boolean isHex(String text) {
        return text != null && !text.isEmpty() && text.matches("[0-9A-Fa-f]+");
    }

    /**
     * True for a missing or empty text.
     */
    public static boolean isInvalid(String text) {
        return text == null || text.isEmpty();
    }
}
