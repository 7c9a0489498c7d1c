/*
 * Turns a scanned hex activation payload into the next activation message and applies that
 * message's side effects on stored activation data. activate parses the input with CommonUtils,
 * picks the MessageHandler registered for the current activation state and dispatches on the
 * parsed record's status code. The fingerprint checker then revalidates any pre-processed
 * transaction. A device-code message is refused once DualModeStatus lists eight or more accounts,
 * and a reactivation device-code message sets the stored reactivation flag. reset hands
 * cancellation to DualModeReset.
 */
package app.dualmode;

import android.content.Context;

import activation.ActivationStates;
import activation.MessageHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import app.activation3.ActivationManager;
import datastore.KeyValueStore;

import app.keystore.storage.StorageSession;

import app.error.BaseException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;
import app.error.MappedException;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import prefs.PrefsHelper;

import app.protocol2.SessionBlock;

import app.model2.TransactionRecord;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.PreProcessedTransactionMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ReactivationDeviceCodeMessage;

import app.securestore.SecureStore;

import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;

import app.startup.StorageMigrator;

import util.CommonUtils;

import java.util.Map;

public final class ActivationFlow {
    public final DualModeComponents components;
    public final DualModeStatus status;

    /** The same components under the push parse task's name (app.push.NotificationParseTask). */
    public final DualModeComponents storage;

    public ActivationFlow(DualModeComponents dualModeComponents) {
        this.components = dualModeComponents;
        this.storage = dualModeComponents;
        this.status = dualModeComponents.status;
    }

    public final DorsadexMessage activate(String str) {
        DorsadexMessage navigationError;
        DualModeComponents dualModeComponents = this.components;
        StorageMigrator repository = dualModeComponents.repository;
        ActivationStates settings = repository.settings;
        ActivationState activationStep = settings.context.getState();
        // MapsKt.getValue throws NoSuchElementException when settings.handlers has no entry for
        // the current state, so every reachable ActivationState needs a handler.
        MessageHandler handler = (MessageHandler) MapsKt.getValue((Map) settings.handlers, activationStep);
        handler.getClass();
        SessionBlock blockFromHexMessage = CommonUtils.parseHexInput(str);
        // A non-zero parse code means the record is ignored: -4074 maps to
        // PLATFORM_ACTIVATION_KEY_INVALID, and any other non-zero value, for example -1, maps to
        // UNREADABLE_IMAGE_ERROR, both carrying the raw code.
        int errorCode = blockFromHexMessage.code;
        if (errorCode == -4074) {
            navigationError = new BaseException(DorsadexErrorType.PLATFORM_ACTIVATION_KEY_INVALID, errorCode, null, 12);
        } else if (errorCode != 0) {
            navigationError = new BaseException(DorsadexErrorType.UNREADABLE_IMAGE_ERROR, errorCode, null, 12);
        } else {
            navigationError = null;
            TransactionRecord transactionRecord = blockFromHexMessage.session;
            if (transactionRecord != null) {
                // Status 0 goes to handleSignature, 1 to handleLicenseScan and 3 to
                // handleReactivation; 2 and every other value get the handler's own error
                // response.
                byte statusCode = transactionRecord.statusCode;
                if (statusCode == 0) {
                    navigationError = handler.handleSignature(transactionRecord);
                } else if (statusCode == 1) {
                    navigationError = handler.handleLicenseScan(transactionRecord);
                } else if (statusCode == 3) {
                    navigationError = handler.handleReactivation(transactionRecord);
                } else {
                    navigationError = handler.getErrorResponse();
                }
            }
            // Covers both a missing session record and a handler that returned null, so this stage
            // never yields null.
            if (navigationError == null) {
                navigationError = new BaseException(DorsadexErrorType.GENERIC_ERROR, null, null, 14);
            }
        }
        if (navigationError instanceof PreProcessedTransactionMessage) {
            PreProcessedTransactionMessage activationSuccess = (PreProcessedTransactionMessage) navigationError;
            try {
                TransactionRecord m = activationSuccess.message;
                // The fingerprint checker receives a fresh record holding the same nine field
                // values, not the instance inside the message, and its return value replaces the
                // pre-processed message as the result.
                TransactionRecord transaction = new TransactionRecord();
                transaction.typeCode = m.typeCode;
                transaction.statusCode = m.statusCode;
                transaction.modeCode = m.modeCode;
                transaction.token = m.token;
                transaction.nonce = m.nonce;
                transaction.sessionId = m.sessionId;
                transaction.signature = m.signature;
                transaction.label = m.label;
                transaction.valid = m.valid;
                navigationError = repository.fingerprintChecker.validate(transaction);
            } catch (Exception e) {
                navigationError = new MappedException(DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR, e);
            }
        }
        // The limit is checked only after a device-code message is produced; with 8 listed
        // accounts, serial and stored activations together, the exception leaves activate instead
        // of a return value.
        if ((navigationError instanceof ActivationDeviceCodeMessage) && this.status.listAccounts().size() >= 8) {
            // Too many accounts: drop the pending activation before failing
            ActivationManager activationStore = repository.stores.activationManager;
            activationStore.pendingActivation = null;
            KeyValueStore keyValueStore = activationStore.store;
            keyValueStore.remove("idact");
            keyValueStore.remove("svact");
            keyValueStore.remove("dvact");
            keyValueStore.remove("actDate");
            activationStore.saveAndCommit();
            throw new CommonException(DualErrorType.DUAL_MODE_MAX_ACCOUNTS_REACHED);
        } else if (navigationError instanceof ReactivationDeviceCodeMessage) {
            SecureStore secureContext = dualModeComponents.cleaner.dataStore.storage;
            StorageSession edit = secureContext.openStore();
            Context applicationContext = secureContext.context;
            String uid = secureContext.fingerprint;
            Intrinsics.checkNotNullParameter(uid, "fingerprint");
            // Written through a freshly opened session and saved only by the persist call below;
            // DualModeReset sets this key back to false.
            PrefsHelper.putBoolean(edit, "reactivation", true);
            edit.persist(applicationContext, uid);
        }
        return navigationError;
    }

    /** Drops the pending activation (the activation code screen's cancel). */
    public final void reset() {
        // Clears the reactivation flags if they are set, then drops either the in-progress pixel
        // state or the stored pending activation, depending on what DualModeStatus reports.
        this.components.cleaner.handleReactivation();
    }
}
