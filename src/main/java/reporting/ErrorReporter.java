package reporting;

import ui.Logger;

/**
 * Reports a fault that does not stop the screen's navigation: it is logged only.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report() {
        Logger.logError(new Object[0]);
    }
}
