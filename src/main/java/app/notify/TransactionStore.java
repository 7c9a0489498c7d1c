/*
 * Builds the deferred call that answers a push transaction, choosing its implementation by the
 * license type stored in TransactionDetails. It keeps the DualModeComponents and PushApi that
 * those calls and TransactionPresenter use.
 */
package app.notify;

import app.dualmode.DualModeComponents;

import com.dorsadex.jemmic.crontosignswiss.network.PushApi;

import license.ActivationLicenseKey;
import license.LicenseKey;
import license.SerialLicenseKey;

import common.HexValidator;

import io.reactivex.rxjava3.core.Single;

public final class TransactionStore extends HexValidator {
    public final DualModeComponents store;
    public final PushApi pushApi;

    public TransactionStore(DualModeComponents dualModeComponents, PushApi pushApi) {
        super(0);
        this.store = dualModeComponents;
        this.pushApi = pushApi;
    }

    /**
     * Single.fromCallable defers the call until subscription, so no network work happens here. A
     * license that is neither SerialLicenseKey nor ActivationLicenseKey, including null, throws
     * immediately instead of producing an error Single.
     */
    public final Single createTransactionStream(TransactionDetails transactionDetails, boolean accept) {
        LicenseKey licenseKey = transactionDetails.license;
        if (licenseKey instanceof SerialLicenseKey) {
            return Single.fromCallable(new CrontoTransactionCall(this, transactionDetails, accept));
        }
        if (licenseKey instanceof ActivationLicenseKey) {
            return Single.fromCallable(new VascoTransactionCall(this, transactionDetails, accept));
        }
        throw new IllegalStateException("Incorrect activation");
    }
}
