package app.startup;

import app.activation3.ActivationManager;

import app.cleanup.ActivationCleaner;

/**
 * Groups the activation manager with the key storage.
 */
public final class KeyStores {
    public final ActivationManager database;
    public final ActivationCleaner keyStore;

    public KeyStores(ActivationManager database, ActivationCleaner keyStorage) {
        this.database = database;
        this.keyStore = keyStorage;
    }
}
