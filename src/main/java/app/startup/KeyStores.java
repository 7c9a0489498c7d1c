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
        this.activations = database;
        this.repository = database;
    }

    /** The activation manager under the name BackgroundTask uses (repository.components.repository). */
    public final ActivationManager repository;

    /** The activation manager under the name the help and settings screens read (activations.entries). */
    public final ActivationManager activations;
}
