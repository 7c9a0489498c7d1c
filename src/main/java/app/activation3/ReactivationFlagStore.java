/*
 * Reads the boolean "reactivation" entry of a SecureStore. getReactivationFlag only delegates to
 * isReactivating, so both return the same value.
 */
package app.activation3;

import app.securestore.SecureStore;

public final class ReactivationFlagStore {
    public final SecureStore storage;

    public ReactivationFlagStore(SecureStore storage) {
        this.storage = storage;
    }

    public final boolean isReactivating() {
        return this.storage.getBoolean("reactivation");
    }

    /** isReactivating under the name the dual-mode classes use. */
    public final boolean getReactivationFlag() {
        return isReactivating();
    }
}
