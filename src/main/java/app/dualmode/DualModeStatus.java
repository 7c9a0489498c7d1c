/*
 * Answers activation-status questions for the dual-mode flow from two sources: the global
 * ApplicationStateProvider state and the key store's ActivationState in the repository vault.
 * getActivationState merges both sources into a DualModeAppState. isActivationInProgress reads
 * only the application state, and isSignatureOrDeviceCodePending reads only the key-store state.
 * FlowPresenter.routeToFlow and DualModeReset combine these checks, and ActivationFlow uses
 * listAccounts to enforce its account limit.
 */
package app.dualmode;

import app.keys.AccountRecords;

import java.util.ArrayList;
import java.util.Collection;

import app.keys.AccountRecord;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;

import app.activation3.ActivationManager;
import app.activation3.ReactivationFlagStore;

import license.ActivationLicenseKey;
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState;
import license.SerialLicenseKey;

import matrix.MatrixOps;

import provider.ApplicationStateProvider;

import app.storage2.StoredSession;


import app.startup.KeyStores;
import app.startup.StorageMigrator;

import threading.ThreadChecker;

public final class DualModeStatus {
    public final ReactivationFlagStore dataStore;
    public final StorageMigrator repository;

    public DualModeStatus(ThreadChecker threadChecker, StorageMigrator DualModeCredentialRepository, ReactivationFlagStore reactivationDataStore) {
        this.repository = DualModeCredentialRepository;
        this.dataStore = reactivationDataStore;
    }

    /**
     * Serial-number keys come first, then one ActivationLicenseKey per stored activation; two
     * serials and one stored session give three entries, and ActivationFlow refuses a new device
     * code once the size reaches 8.
     */
    public final ArrayList listAccounts() {
        ThreadChecker.checkInitialized();
        Iterable serials = CollectionsKt.toList(MatrixOps.getSerialNumbers());
        ArrayList licenseKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serials, 10));
        for (String it : (Iterable<String>) serials) {
            licenseKeys.add(new SerialLicenseKey(it));
        }
        Collection collection = this.repository.vault.activations.entries.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        Iterable activeSessions = CollectionsKt.toList(collection);
        ArrayList sessionLicenseKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeSessions, 10));
        for (StoredSession it2 : (Iterable<StoredSession>) activeSessions) {
            sessionLicenseKeys.add(new ActivationLicenseKey(it2));
        }
        return (ArrayList) CollectionsKt.plus(licenseKeys, sessionLicenseKeys);
    }

    /**
     * Either source alone is enough to select a state, checked in the order step 1, step 2,
     * activated: an application state of ACTIVATED with the key store at
     * ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED gives STEP1_COMPLETED.
     */
    public final DualModeAppState getActivationState() {
        ThreadChecker.checkInitialized();
        ApplicationState applicationState = ApplicationStateProvider.applicationState;
        Intrinsics.checkNotNullExpressionValue(applicationState, "getApplicationState(...)");
        ActivationState activationStep = this.repository.vault.keyStore.getState();
        if (applicationState != ApplicationState.ACTIVATION_STEP_1_COMPLETED && activationStep != ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED) {
            if (applicationState != ApplicationState.ACTIVATION_STEP_2_COMPLETED && activationStep != ActivationState.ACTIVATION_STEP_2_SIGNATURE_RETRIEVED) {
                if (applicationState == ApplicationState.ACTIVATED || activationStep == ActivationState.ACTIVATED) {
                    return DualModeAppState.ACTIVATED;
                }
                return DualModeAppState.NOT_ACTIVATED;
            }
            return DualModeAppState.STEP2_COMPLETED;
        }
        return DualModeAppState.STEP1_COMPLETED;
    }

    public final String getPendingActivationCode() {
        // While the application state shows an activation in progress, the code comes from the
        // record held in AccountRecords.s().C, or is an empty string when that is null; the key
        // store is not read.
        if (isActivationInProgress()) {
            ThreadChecker.checkInitialized();
            AccountRecords.s();
            String responseCode;
            if ((AccountRecord) AccountRecords.s().C != null) {
                responseCode = ((AccountRecord) AccountRecords.s().C).responseCode;
            } else {
                responseCode = "";
            }
            Intrinsics.checkNotNullExpressionValue(responseCode, "getResponseCodeForPendingActivation(...)");
            return responseCode;
        }
        KeyStores vault = this.repository.vault;
        ActivationManager activations = vault.database;
        // The branch depends on enum declaration order: ordinal 1 returns the pending activation's
        // keyAlias and ordinal 2 its deviceId, so reordering ActivationState constants changes the
        // result; every other state throws IllegalStateException.
        int orinal = vault.keyStore.getState().ordinal();
        if (orinal == 1) {
            StoredSession storedSession = activations.getPendingActivation();
            // The field is read after load, and checkNotNull throws NullPointerException if it is
            // still null.
            storedSession.load();
            String publicKeyHasOrServerDeviceCodeHash = storedSession.keyAlias;
            Intrinsics.checkNotNull(publicKeyHasOrServerDeviceCodeHash);
            return publicKeyHasOrServerDeviceCodeHash;
        } else if (orinal == 2) {
            StoredSession storedSession2 = activations.getPendingActivation();
            storedSession2.load();
            String deviceId = storedSession2.deviceId;
            Intrinsics.checkNotNull(deviceId);
            return deviceId;
        } else {
            throw new IllegalStateException("Incorrect activation state to get pending activation code");
        }
    }

    /**
     * True only for ACTIVATION_STEP_1_COMPLETED or ACTIVATION_STEP_2_COMPLETED; ACTIVATED counts
     * as not in progress.
     */
    public final boolean isActivationInProgress() {
        ThreadChecker.checkInitialized();
        ApplicationState applicationState = ApplicationStateProvider.applicationState;
        Intrinsics.checkNotNullExpressionValue(applicationState, "getApplicationState(...)");
        return applicationState == ApplicationState.ACTIVATION_STEP_1_COMPLETED || applicationState == ApplicationState.ACTIVATION_STEP_2_COMPLETED;
    }

    /**
     * Reads only the key store, so it can be true while isActivationInProgress is false, for
     * example with ACTIVATION_STEP_2_SIGNATURE_RETRIEVED stored and the application state
     * ACTIVATED.
     */
    public final boolean isSignatureOrDeviceCodePending() {
        ActivationState activationStep = this.repository.vault.keyStore.getState();
        return activationStep == ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED || activationStep == ActivationState.ACTIVATION_STEP_2_SIGNATURE_RETRIEVED;
    }

    /** isActivationInProgress under the activation code screen's name. */
    public final boolean isActive() {
        return isActivationInProgress();
    }
}
