package ui;

import java.util.Arrays;

import timber.log.Timber;

/**
 * The app's logger. Its callers pass the values that go with a log line; each level hands them to
 * Timber, which logs nothing until a tree is planted.
 */
public final class Logger {
    public static void log(Object... args) {
        Timber.d(Arrays.toString(args));
    }

    public static void logInfo(Object... args) {
        Timber.i(Arrays.toString(args));
    }

    public static void logWarn(Object... args) {
        Timber.w(Arrays.toString(args));
    }

    public static void logError(Object... args) {
        Timber.e(Arrays.toString(args));
    }
}
