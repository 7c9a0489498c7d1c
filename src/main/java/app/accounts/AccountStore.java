package app.accounts;

/**
 * The push fetch's name for the SDK's registered accounts (AccountRegistry.getInstance()), which
 * also opens the SDK's state changes in the dual-mode reset (reset(), as ScanResultHandler's
 * Telemetry.record before AccountRecords.m).
 */
public final class AccountStore extends AccountRegistry {
    private AccountStore() {
    }

    /** The SDK's data-store guard before it drops a pending activation (telemetry.Telemetry.record). */
    public static void reset() {
        telemetry.Telemetry.record();
    }
}
