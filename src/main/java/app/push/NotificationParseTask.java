/*
 * Turns raw push notification text into transaction data as the Callable that
 * PushNotificationHandler wraps in Single.fromCallable. Mode 0 hands the whole text to the
 * handler's parser; any other mode splits the text into an activation id and a hex payload, loads
 * the stored session for that id, decodes the payload and builds the transaction info. Failures in
 * the parse, lookup and build steps are rethrown as CommonException with a dual-mode error code.
 */
package app.push;

import app.activation3.ActivationManager;
import diagnostics.FailureReporter;
import app.dualmode.DualModeComponents;
import error.ErrorCode;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import matrix.MatrixOps;
import app.model2.TransactionRecord;
import notification.TransactionParser;
import app.protocol2.SessionBlock;
import app.storage2.StoredSession;
import app.util.CommonUtils;

public final class NotificationParseTask implements Callable {
    /**
     * 0 selects whole-text parsing; every other value selects the split id-and-payload path.
     */
    public final int mode;
    public final PushNotificationHandler handler;
    public final String notificationContent;

    public NotificationParseTask(PushNotificationHandler handler, String notificationContent, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.notificationContent = notificationContent;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                String notificationContent = this.notificationContent;
                Intrinsics.checkNotNullParameter(notificationContent, "$notificationContent");
                TransactionParser transactionParser = this.handler.parser;
                Object object;
                try {
                    object = transactionParser.parseResponse(notificationContent);
                } catch (Exception e) {
                    // The failure is reported first, and the error code then depends on
                    // MatrixOps.entries(): parse error if it is non-empty, not activated if it is
                    // empty.
                    FailureReporter.report();
                    if (MatrixOps.entries().size() > 0) {
                        throw new CommonException(ErrorCode.DUAL_MODE_PARSE_ERROR);
                    }
                    throw new CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_NOT_ACTIVATED);
                }
                return object;
            }
            default: {
                String notificationContent2 = this.notificationContent;
                Intrinsics.checkNotNullParameter(notificationContent2, "$notificationContent");
                TransactionParser transactionParser2 = this.handler.parser;
                DualModeComponents dualModeComponents = transactionParser2.api.storage;
                // Characters 3..12 select the stored activation, the rest is the encoded payload
                String activationId = notificationContent2.substring(3, 13);
                Intrinsics.checkNotNullExpressionValue(activationId, "substring(...)");
                // For example, a 20-character text gives an id from characters 3 to 12 and a
                // 7-character payload from index 13; a text shorter than 13 characters makes
                // substring throw StringIndexOutOfBoundsException, which is not converted to
                // CommonException.
                String payload = notificationContent2.substring(13);
                Intrinsics.checkNotNullExpressionValue(payload, "substring(...)");
                StoredSession storedSession;
                try {
                    ActivationManager activationManager = dualModeComponents.repository.status.activationManager;
                    // MapsKt.getValue throws NoSuchElementException when the id has no entry, so
                    // an unknown activation ends in the catch below as
                    // DUAL_MODE_NOTIFICATION_NOT_ACTIVATED.
                    Object storedValue = MapsKt.getValue(activationManager.activations, activationId);
                    Intrinsics.checkNotNullExpressionValue(storedValue, "getValue(...)");
                    storedSession = (StoredSession) storedValue;
                    // Loading the state happens inside the try, so a failure here is also reported
                    // as not activated.
                    activationManager.loadActivationState(storedSession);
                } catch (Exception e) {
                    throw new CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_NOT_ACTIVATED);
                }
                SessionBlock sessionBlock = CommonUtils.parseHexInput(payload);
                // Only a block with code 0 whose session has statusCode 3 yields a record; any
                // other combination gives null, and checkNotNull then throws NullPointerException
                // outside the catch blocks.
                TransactionRecord transactionRecord = sessionBlock.code != 0 || sessionBlock.session.statusCode != 3 ? null : sessionBlock.session;
                Intrinsics.checkNotNull(transactionRecord);
                try {
                    return transactionParser2.buildTransactionInfo(storedSession, activationId, transactionRecord);
                } catch (Exception e) {
                    // When building fails, the error code depends on whether the activation
                    // context has activations: parse error if it does, not activated if it has
                    // none.
                    ActivationManager activationManager2 = dualModeComponents.repository.status.activationManager;
                    boolean hasActivations = activationManager2.context.hasActivations();
                    if (hasActivations) {
                        throw new CommonException(ErrorCode.DUAL_MODE_PARSE_ERROR);
                    }
                    throw new CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_NOT_ACTIVATED);
                }
            }
        }
    }
}
