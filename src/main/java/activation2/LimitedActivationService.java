package activation2;

import app.activation3.ActivationManager;
import app.error.BaseException;
import app.error.StandardErrorCode;
import app.keystore.KeyStoreHandle;
import app.model2.TransactionRecord;
import app.result.ActivationError;
import app.result.ActivationResult;
import app.result.ActivationSuccess;
import app.root.RootDetector;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedActivationService extends ActivationService {
    public LimitedActivationService(RootDetector rootDetector, KeyStoreHandle keyStore, ActivationManager activationManager) {
        super(rootDetector, keyStore, activationManager);
    }

    @Override // activation2.ActivationService
    public final ActivationResult activate(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "message");
        String serialNumber = transactionRecord.serialNumber;
        Intrinsics.checkNotNullExpressionValue(serialNumber, "serialNumber");
        TreeMap licenses = licenseStore.licenses;
        // A serial number that already holds a license still goes through the full activation, but
        // a success is turned into an error with the same text, so this path never reports
        // success.
        if (licenses.containsKey(serialNumber)) {
            ActivationResult activate = super.activate(transactionRecord);
            if (activate instanceof ActivationSuccess) {
                return new ActivationError(activate.getText());
            }
            return activate;
        } else if (licenses.size() < 8) {
            // Reached only for new serial numbers while fewer than 8 licenses are stored; with 8
            // or more the request is refused.
            return super.activate(transactionRecord);
        } else {
            return new BaseException(StandardErrorCode.MAX_ACCOUNTS_REACHED_ERROR, null, null, 14);
        }
    }
}
