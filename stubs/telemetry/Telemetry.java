package telemetry;

import threading.ThreadChecker;

/**
 * The SDK's guard that opens each of its state changes (ScanResultHandler.apply calls it before
 * cancelling a pending activation or starting a reactivation): the SDK's data store must be open,
 * as for decoding and the dual-mode queries (ThreadChecker.checkInitialized).
 */
public final class Telemetry {
    private Telemetry() {
    }

    public static void record() {
        ThreadChecker.checkInitialized();
    }
}
