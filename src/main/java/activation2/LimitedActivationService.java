/*
 * Limits activation to eight stored entries on top of ActivationService. A token already among the
 * manager's activations always goes through, and on success its device code comes back as a
 * reactivation message. A new token goes through only while fewer than eight entries exist;
 * otherwise MAX_ACCOUNTS_REACHED_ERROR is returned.
 */
package activation2;

import app.activation3.ActivationManager;
import app.error.BaseException;
import decoding.StringDecoder;
import app.model2.TransactionRecord;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ReactivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;
import app.root.RootDetector;

import java.util.SortedMap;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedActivationService extends ActivationService {
    public LimitedActivationService(RootDetector rootDetector, StringDecoder keyStore, ActivationManager activationManager) {
        super(rootDetector, keyStore, activationManager);
    }

    @Override // activation2.ActivationService
    public final DorsadexMessage activate(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "message");
        String serialNumber = transactionRecord.token;
        Intrinsics.checkNotNullExpressionValue(serialNumber, "serialNumber");
        SortedMap licenses = licenseStore.activations;
        // Known tokens skip the limit, so with eight entries stored a new token is refused while
        // an existing one can still be activated again.
        if (licenses.containsKey(serialNumber)) {
            DorsadexMessage activate = super.activate(transactionRecord);
            // Error replies from the parent pass through unchanged.
            if (activate instanceof ActivationDeviceCodeMessage) {
                return new ReactivationDeviceCodeMessage(activate.getText());
            }
            return activate;
        } else if (licenses.size() < 8) {
            return super.activate(transactionRecord);
        } else {
            return new BaseException(DorsadexErrorType.MAX_ACCOUNTS_REACHED_ERROR, null, null, 14);
        }
    }
}
