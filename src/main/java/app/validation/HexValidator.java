package app.validation;

/**
 * Character check for secure-store keys and file names: letters and digits only.
 */
public final class HexValidator {
    private HexValidator() {
    }

    public static boolean isValid(String text) {
        return text != null && text.matches("[A-Za-z0-9]*");
    }
}
