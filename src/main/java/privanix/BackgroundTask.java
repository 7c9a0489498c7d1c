/*
 * Runs one of three background jobs, chosen by `kind`, on the object held in `input`, which each
 * branch casts to the type it needs. Kind 0 resets dual mode through a settings presenter. Kind 1
 * turns a push notification into a request URL and a parameter map. Any other kind clears the
 * reactivation flags. It then either resets the stored accounts or commits a pending activation,
 * depending on the dual-mode status. Because `input` is untyped, the kind and the object passed in
 * must agree, or the cast throws ClassCastException.
 */
package privanix;

import android.content.Context;

import app.keys.AccountRecords;

import app.accounts.AccountStore;
import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.activation3.ReactivationFlagStore;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.endpoints.EndpointRegistry;
import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import app.flow.FlowPresenter;
import app.keystore.storage.StorageSession;
import app.message.NotificationAccount;
import app.notification.NotificationContent;
import app.protocol.errors.DatastoreInconsistencyException;
import app.push.PushNotificationHandler;
import activation.ActivationPresenter;
import app.securestore.SecureStore;
import app.storage2.StoredSession;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Callable {
    /**
     * Branch selector: 0, 1, or any other value, which all take the default branch.
     */
    public final int kind;
    /**
     * Holds a SettingsPresenter for kind 0, a NotificationContent for kind 1 and an
     * ActivationPresenter otherwise.
     */
    public final Object input;

    /**
     * Used for kind 0 and the default branch. The presenter's runtime class must be the one that
     * branch casts to.
     */
    public BackgroundTask(FlowPresenter presenter, int kind) {
        this.kind = kind;
        this.input = presenter;
    }

    @Override
    public final Object call() throws DatastoreInconsistencyException {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.input;
        switch (kind) {
            case 0: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) obj;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                settingsPresenter.activationManager.resetDualMode();
                return unit;
            }
            case 1: {
                NotificationContent notificationContent = (NotificationContent) obj;
                Intrinsics.checkNotNullParameter(notificationContent, "$crontoNotificationContent");
                // The first account whose hex serial number equals this serial exactly is used.
                // The comparison is case-sensitive.
                String serialNumber = notificationContent.serialNumber;
                ArrayList<NotificationAccount> accounts = AccountStore.getInstance().getAccounts();
                NotificationAccount notificationAccount = null;
                for (NotificationAccount candidate : accounts) {
                    if (candidate.hexSerialNumber.equals(serialNumber)) {
                        notificationAccount = candidate;
                        break;
                    }
                }
                if (notificationAccount != null) {
                    // The account's urlIndex is looked up in the endpoint registry. An index with
                    // no entry gives null and leads to the IllegalArgumentException below.
                    String baseUrl = (String) EndpointRegistry.endpointsById.get(notificationAccount.urlIndex);
                    if (baseUrl != null) {
                        // The fixed transaction path is appended to the base URL as it stands,
                        // with no separator handling.
                        String url = baseUrl.concat("/cronto/transaction");
                        String transactionId = notificationContent.transactionId;
                        String signature = notificationContent.signature;
                        // Four request parameters with fixed keys. The notification's values are
                        // passed on unchanged.
                        Pair[] pairs = new Pair[4];
                        pairs[0] = new Pair("service", "getTransaction");
                        pairs[1] = new Pair("accountID", serialNumber);
                        pairs[2] = new Pair("transactionID", transactionId);
                        pairs[3] = new Pair("signature", signature);
                        HashMap params = MapsKt.hashMapOf(pairs);
                        return new Pair(url, params);
                    }
                    throw new IllegalArgumentException("Incorrect notification urlIndex");
                }
                // Reached only when no stored account matches the notification's serial number.
                // That check comes before the endpoint lookup.
                throw new IllegalStateException("Unable to find activated user for serial number ".concat(serialNumber));
            }
            default: {
                // Follows the presenter's reset component down to its flag store and secure store.
                // The store's fingerprint and context are needed to persist each session.
                ActivationPresenter holder = (ActivationPresenter) obj;
                DualModeReset dualModeReset = holder.dualModeReset;
                ReactivationFlagStore reactivationFlagStore = dualModeReset.dataStore;
                SecureStore secureStore = reactivationFlagStore.storage;
                String fingerprint = secureStore.fingerprint;
                Context context = secureStore.context;

                boolean isReactivating = reactivationFlagStore.isReactivating();

                if (isReactivating) {
                    // Each flag is written in its own session and persisted at once. If the second
                    // write fails, the warning flag has still been saved as false.
                    StorageSession storageSession = secureStore.openStore();
                    Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
                    CommonUtils.putBoolean(storageSession, "reactivationWarning", false);
                    storageSession.persist(context, fingerprint);

                    StorageSession storageSession2 = secureStore.openStore();
                    Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
                    CommonUtils.putBoolean(storageSession2, "reactivation", false);
                    storageSession2.persist(context, fingerprint);
                }

                // An activation in progress takes precedence. The pending signature or device-code
                // path runs only when no activation is in progress.
                DualModeStatus dualModeStatus = dualModeReset.status;
                boolean isActivationInProgress = dualModeStatus.isActivationInProgress();
                if (isActivationInProgress) {
                    // Stored accounts are reset before the record calls that follow.
                    AccountStore.reset();
                    int errorCode = AccountRecords.s().m(null);
                    AccountRecords.s().C();
                    for (ErrorType candidate : ErrorType.values()) {
                        if (candidate.getCode() == errorCode) {
                            return unit;
                        }
                    }
                    ErrorType fallbackError = ErrorType.INTERNAL_ERROR;
                    return unit;
                } else {
                    boolean isSignatureOrDeviceCodePending = dualModeStatus.isSignatureOrDeviceCodePending();
                    if (isSignatureOrDeviceCodePending) {
                        ActivationManager activationManager = dualModeReset.repository.components.repository;
                        StoredSession pendingActivation = activationManager.pendingActivation;
                        if (pendingActivation != null) {
                            activationManager.loadActivationState(pendingActivation);
                            activationManager.refreshActivations();
                            // The subject is the label, a dash and the flags byte as a signed int.
                            // For example, label "A1" with flags 7 gives "A1-7", and with flags -3
                            // gives "A1--3".
                            byte checksum = CommonUtils.prepareSessionData(pendingActivation.wrappedKey, pendingActivation.payload).flags;
                            StringBuilder sb = new StringBuilder();
                            sb.append(pendingActivation.label);
                            sb.append("-");
                            sb.append((int) checksum);
                            pendingActivation.subject = sb.toString();
                            pendingActivation.createdAt = new Date();
                            java.util.Map hashMap = activationManager.activations;
                            String label = pendingActivation.label;
                            // Keyed by label, so this replaces any earlier activation stored under
                            // the same label. It is added before saveActivations so that the save
                            // includes it.
                            hashMap.put(label, pendingActivation);
                        }
                        // The pending activation is cleared and its four stored keys are removed
                        // whether or not one existed. Both saves then persist the result.
                        activationManager.pendingActivation = null;
                        ActivationDataStore activationDataStore = activationManager.context;
                        activationDataStore.removeKey("idact");
                        activationDataStore.removeKey("svact");
                        activationDataStore.removeKey("dvact");
                        activationDataStore.removeKey("actDate");
                        activationManager.save();
                        activationManager.saveActivations();
                    }
                }
                return unit;
            }
        }
    }

    public BackgroundTask(PushNotificationHandler handler, NotificationContent content) {
        this.kind = 1;
        this.input = content;
    }
}
