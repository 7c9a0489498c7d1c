package app.startup;

import activation.ActivationResponseParser;
import activation.ActivationStates;

import app.keystore.storage.StorageException;
import app.keystore.storage.StorageSession;
import app.storage.SecureStorage;

import common.CommonUtils;

import migration.LegacyStorageMigration;

import ui.Logger;

public final class StorageMigrator {
    public final AccountStores stores;
    public final KeyStores vault;

    public StorageMigrator(AccountStores accountStores, KeyStores keyStores, ActivationStates activationStates, SecureStorage secureStorage, LegacyStorageMigration legacyMigration, ActivationResponseParser activationResponseParser) {
        this.stores = accountStores;
        this.vault = keyStores;
        this.settings = activationStates;
        this.fingerprintChecker = activationResponseParser;
        // Migration runs at most once: the flag below is written even after a StorageException, so
        // a failed attempt is not repeated.
        if (secureStorage.getBoolean("storageMigrationStatusKey")) {
            return;
        }
        try {
            // Legacy storage is cleared only after migrate returns normally; other exceptions
            // escape before the flag is written.
            legacyMigration.migrate();
            legacyMigration.legacyStorage.clear();
        } catch (StorageException e) {
            Logger.log(new Object[0]);
        }
        StorageSession session = secureStorage.openSession();
        CommonUtils.putBoolean(session, "storageMigrationStatusKey", true);
        session.persist(secureStorage.context, secureStorage.fingerprint);
    }

    public final ActivationStates settings;
    public final ActivationResponseParser fingerprintChecker;
}
