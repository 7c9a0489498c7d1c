package app.util;

/**
 * Helpers that generated equals/hashCode/toString code calls.
 */
public final class CurrencyCodes {

    private CurrencyCodes() {
    }

    /** One step of a data-class hash: (hash + value's hash) * factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Appends value and suffix and returns the built text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
