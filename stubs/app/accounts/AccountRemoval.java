package app.accounts;

import telemetry.Telemetry;

/**
 * The SDK's step before it removes an account from its store: its data store must be open
 * (Telemetry.record, the SDK's guard before each state change).
 */
public final class AccountRemoval {
    private AccountRemoval() {
    }

    public static void prepare() {
        Telemetry.record();
    }
}
