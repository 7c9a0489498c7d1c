package diagnostics;

import app.diagnostics.Diagnostics;

/** The push parse task's name for the SDK's failure step (app.diagnostics.Diagnostics.markFailure). */
public final class FailureReporter {
    private FailureReporter() {
    }

    public static void report() {
        Diagnostics.markFailure();
    }
}
