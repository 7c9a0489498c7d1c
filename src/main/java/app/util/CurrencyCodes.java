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

    /** text followed by value, e.g. ("type=", 3) gives "type=3". */
    public static String withValue(int value, String text) {
        return text + value;
    }

    /** A builder holding before, value and after. */
    public static StringBuilder withValueBetween(int value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }

    /** One step of a data-class hash (as combineHash). */
    public static int c(String value, int hash, int factor) {
        return combineHash(value, hash, factor);
    }

    /** text followed by value (as withValue). */
    public static String h(int value, String text) {
        return withValue(value, text);
    }

    /** text followed by value (as withValue; the root check's name). */
    public static String concatNumber(int value, String text) {
        return withValue(value, text);
    }
}
