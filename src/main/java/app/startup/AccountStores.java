package app.startup;

import app.activation3.ActivationManager;

import sdkconfig.SdkConfigHolder;

/**
 * Groups the activation manager and SDK config holder.
 */
public final class AccountStores {
    public final ActivationManager database;
    public final SdkConfigHolder preferences;

    public AccountStores(ActivationManager database, SdkConfigHolder preferences) {
        this.database = database;
        this.preferences = preferences;
        this.activationManager = database;
        this.accounts = preferences;
    }

    /** The activation manager under the dual-mode classes' name. */
    public final ActivationManager activationManager;

    /** The SDK config holder under the dual-mode classes' name (accounts.dataStore). */
    public final SdkConfigHolder accounts;
}
