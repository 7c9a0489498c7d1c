/*
 * Clears activation data in two cases: cancelling a pending activation (handleReactivation, also
 * reached as stop) and wiping the dual-mode accounts (resetDualMode). When the reactivation flag
 * is set, both write reactivationWarning and reactivation back to false in the secure store, each
 * through its own session persisted with the store's context and fingerprint. Which pending data
 * handleReactivation drops depends on DualModeStatus, with the application state checked before
 * the key-store state.
 */
package app.dualmode;

import android.content.Context;

import app.keys.AccountRecords;

import java.util.ArrayList;
import java.util.Iterator;

import app.keys.AccountRecord;

import kotlin.jvm.internal.Intrinsics;

import app.activation3.ActivationManager;
import datastore.KeyValueStore;
import app.activation3.ReactivationFlagStore;

import app.keystore.storage.StorageSession;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

import matrix.MatrixOps;

import pixels.PixelSource;

import prefs.PrefsHelper;

import app.securestore.SecureStore;

import app.startup.StorageMigrator;

import threading.ThreadChecker;

public final class DualModeReset {
    public final ReactivationFlagStore dataStore;
    public final StorageMigrator repository;
    public final DualModeStatus status;

    public DualModeReset(ThreadChecker threadChecker, StorageMigrator DualModeCredentialRepository, DualModeStatus dualModeStatus, ReactivationFlagStore reactivationDataStore) {
        this.repository = DualModeCredentialRepository;
        this.status = dualModeStatus;
        this.dataStore = reactivationDataStore;
    }

    public final void handleReactivation() {
        ReactivationFlagStore dataStoreReactivation = this.dataStore;
        SecureStore encryptedPrefs = dataStoreReactivation.storage;
        String storageKey = encryptedPrefs.fingerprint;
        Context context = encryptedPrefs.context;
        // The flags are rewritten only when getReactivationFlag reports true, so a store whose
        // flag is already cleared gets no writes.
        if (dataStoreReactivation.getReactivationFlag()) {
            StorageSession store = encryptedPrefs.openStore();
            Intrinsics.checkNotNullParameter(storageKey, "fingerprint");
            PrefsHelper.putBoolean(store, "reactivationWarning", false);
            store.persist(context, storageKey);
            StorageSession store2 = encryptedPrefs.openStore();
            Intrinsics.checkNotNullParameter(storageKey, "fingerprint");
            PrefsHelper.putBoolean(store2, "reactivation", false);
            store2.persist(context, storageKey);
        }
        DualModeStatus statusReactivation = this.status;
        // The branches exclude each other: if the application state shows step 1 or 2 completed,
        // only the pixel state is cleared, on the main thread, even when the key store also holds
        // a retrieved device code or signature, and the stored pending activation stays.
        if (statusReactivation.isActivationInProgress()) {
            ThreadChecker.checkMainThread();
            PixelSource.clearPixels();
        } else if (statusReactivation.isSignatureOrDeviceCodePending()) {
            // The in-memory pendingActivation and its four stored keys are cleared before
            // saveAndCommit, matching the cleanup ActivationFlow.activate does when the account
            // limit is reached.
            ActivationManager activationStore = this.repository.stores.activationManager;
            activationStore.pendingActivation = null;
            KeyValueStore keyValueStore = activationStore.store;
            keyValueStore.remove("idact");
            keyValueStore.remove("svact");
            keyValueStore.remove("dvact");
            keyValueStore.remove("actDate");
            activationStore.saveAndCommit();
        }
    }

    public final void resetDualMode() {
        ThreadChecker.checkMainThread();
        // Remove accounts one by one until a removal returns a non-zero result
        Iterator iterator = ((ArrayList) AccountRecords.s().x).iterator();
        int result = 0;
        // With an empty list, result stays 0; the loop stops at the first non-zero return, so
        // records after that one are never passed to i.
        while (iterator.hasNext() && result == 0) {
            result = AccountRecords.s().i((AccountRecord) iterator.next());
        }
        // MatrixOps.clearState and the C call run whatever the loop returned.
        MatrixOps.clearState();
        AccountRecords.s().C();
        // Look up the error code matching the last removal result
        ErrorType[] enums = ErrorType.values();
        int length = enums.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                ErrorType fallback = ErrorType.INTERNAL_ERROR;
                break;
            }
            if (enums[index].getCode() == result) {
                break;
            }
            index++;
        }

        // The store here is reached through stores.accounts, not through stores.activationManager
        // as in handleReactivation and ActivationFlow.
        ActivationManager accountStore = this.repository.stores.accounts.dataStore;
        KeyValueStore keyValueStore = accountStore.store;
        // Entries, version and count are cleared and committed first; the version is then written
        // as the string "3" through the preferences editor with apply, ahead of the final
        // saveAndCommit.
        accountStore.entries.clear();
        keyValueStore.remove("version");
        keyValueStore.remove("count");
        keyValueStore.commit();
        keyValueStore.remove("idact");
        keyValueStore.remove("svact");
        keyValueStore.remove("dvact");
        keyValueStore.remove("actDate");
        keyValueStore.preferences.edit().putString("version", String.valueOf(3)).apply();
        accountStore.pendingActivation = null;
        keyValueStore.remove("idact");
        keyValueStore.remove("svact");
        keyValueStore.remove("dvact");
        keyValueStore.remove("actDate");
        accountStore.saveAndCommit();

        ReactivationFlagStore dataStoreReact = this.dataStore;
        SecureStore strongboxInstance = dataStoreReact.storage;
        String keyAlias = strongboxInstance.fingerprint;
        Context context = strongboxInstance.context;
        // Same flag reset as handleReactivation, done after the account store has been rewritten.
        if (dataStoreReact.getReactivationFlag()) {
            StorageSession store5 = strongboxInstance.openStore();
            Intrinsics.checkNotNullParameter(keyAlias, "fingerprint");
            PrefsHelper.putBoolean(store5, "reactivationWarning", false);
            store5.persist(context, keyAlias);
            StorageSession store6 = strongboxInstance.openStore();
            Intrinsics.checkNotNullParameter(keyAlias, "fingerprint");
            PrefsHelper.putBoolean(store6, "reactivation", false);
            store6.persist(context, keyAlias);
        }
    }

    /** Cancels the pending activation (the activation screen's back from the device-code view). */
    public final void stop() {
        // Same effect as ActivationFlow.reset, which calls handleReactivation through
        // DualModeComponents.cleaner.
        handleReactivation();
    }
}
