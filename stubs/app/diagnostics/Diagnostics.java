package app.diagnostics;

import metrics.Metrics;
import telemetry.Telemetry;

/**
 * The SDK's bracket around reading a push message (notification/TransactionParser): markStart is
 * its data-store guard (Telemetry.record), markFailure its cancel of a pending activation when no
 * transaction came out (Metrics.flush).
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void markStart() {
        Telemetry.record();
    }

    public static void markFailure() {
        Metrics.flush();
    }
}
