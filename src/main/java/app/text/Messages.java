package app.text;

/**
 * Message text helpers of app.utils.CommonUtils.
 */
public final class Messages {

    private Messages() {
    }

    /** prefix followed by value. */
    public static String format(String prefix, String value) {
        return prefix + value;
    }
}
