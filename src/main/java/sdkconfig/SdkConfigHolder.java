package sdkconfig;

import app.activation3.ActivationManager;

public final class SdkConfigHolder {

    /**
     * Final, so the manager given at construction is never replaced.
     */
    public final ActivationManager config;

    public SdkConfigHolder(ActivationManager config) {
        this.config = config;
        this.dataStore = config;
    }

    /** The activation manager under the dual-mode classes' name. */
    public final ActivationManager dataStore;

}
