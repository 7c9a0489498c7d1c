/*
 * Moves legacy data into secure storage once, at construction, and exposes the account and key
 * stores to other callers. The constructor stores all its dependencies first. It then reads a
 * boolean flag in SecureStore and skips the migration once that flag has been recorded.
 */
package app.startup;

import activation.ActivationResponseParser;
import activation.ActivationStates;

import app.keystore.storage.StorageException;
import app.keystore.storage.StorageSession;
import app.securestore.SecureStore;

import util.CommonUtils;

import migration.DataMigrator;

import ui.Logger;

public final class StorageMigrator {
    public final AccountStores stores;
    public final KeyStores vault;

    public StorageMigrator(AccountStores accountStores, KeyStores keyStores, ActivationStates activationStates, SecureStore secureStorage, DataMigrator legacyMigration, ActivationResponseParser activationResponseParser) {
        this.stores = accountStores;
        this.vault = keyStores;
        this.settings = activationStates;
        this.fingerprintChecker = activationResponseParser;
        this.database = accountStores;
        this.status = accountStores;
        this.components = keyStores;
        // Fields are assigned before this early return, so an instance built after migration is
        // still fully set up.
        if (secureStorage.getBoolean("storageMigrationStatusKey")) {
            return;
        }
        try {
            legacyMigration.migrate();
            // Legacy storage is cleared only after migrate() returns without throwing.
            legacyMigration.legacyStorage.clear();
        } catch (StorageException e) {
            Logger.log(new Object[0]);
        }
        // The flag is written whether or not the migration threw, so a failed migration is not
        // tried again on later runs.
        StorageSession session = secureStorage.openSession();
        CommonUtils.putBoolean(session, "storageMigrationStatusKey", true);
        session.persist(secureStorage.context, secureStorage.fingerprint);
    }

    public final ActivationStates settings;
    public final ActivationResponseParser fingerprintChecker;

    /** The account stores under the names other callers use (database, status.activationManager). */
    public final AccountStores database;
    public final AccountStores status;

    /** The key stores under the name BackgroundTask uses (components.repository = the activation manager). */
    public final KeyStores components;

    /** True once an activation is stored. */
    public final boolean isActivated() {
        return !this.vault.database.activations.isEmpty();
    }
}
