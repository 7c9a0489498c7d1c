package app.startup;

import app.activation3.ActivationManager;

import keys.KeyStorage;

/**
 * Groups the activation manager with the key storage.
 */
public final class KeyStores {
    public final ActivationManager database;
    public final KeyStorage keyStore;

    public KeyStores(ActivationManager database, KeyStorage keyStorage) {
        this.database = database;
        this.keyStore = keyStorage;
    }
}
