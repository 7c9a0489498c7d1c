package telemetry;

import app.reactive.FieldArithmetic;

/**
 * The SDK's guard that opens each of its state changes (ScanResultHandler.apply calls it before
 * cancelling a pending activation or starting a reactivation): the SDK's data store must be open,
 * as for decoding (FieldArithmetic.dataStoreReady).
 */
public final class Telemetry {
    private Telemetry() {
    }

    public static void record() {
        if (!FieldArithmetic.dataStoreReady) {
            throw new IllegalStateException("DataStore is not initialized");
        }
    }
}
