/*
 * Hosts the scan screen and acts on what the scanner reports. Decoded messages arrive in onResult,
 * failures in onError, camera timeouts in onTimeout and a refused permission in onCancel. onError
 * and onResult both fetch the presenter, hide progress and stop the ScanFragment tagged
 * SCAN_FRAGMENT_TAG before acting, so the camera is idle while the next screen or error shows.
 * onResult then picks an action by the message's concrete type. The activity also serves as the
 * FeatureModule that ScanFragment requires when it attaches.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.scan;

import app.activation.DispatchCallable;
import app.activation.DispatchLambda;
import app.activation.FactoryLambda;
import app.scan.ScanListener;
import app.activation.ScanPresenter;
import app.activation.ScanResultConsumer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import io.reactivex.rxjava3.core.Single;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;

import util.CommonUtils;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CameraTimeoutException;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import kotlin.Lazy;

import app.message.EmptyMessage;
import app.message.LabelledTextMessage;
import app.message.Message2;
import app.message.NotificationRegistrationMessage;
import app.message.SignatureMessage;
import app.message.TextMessage;
import app.message.TransactionMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.viewbinding.ViewBinding;

import app.activation.FeatureModule;

import ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanActivity extends BaseFlowActivity implements ScanListener, FeatureModule {

    /**
     * Always read as a kotlin Lazy whose getValue yields the ScanPresenter, so the presenter is
     * created on first use rather than in the constructor.
     */
    public final Object presenter;

    public ScanActivity() {
        this.presenter = new jc.h(new FactoryLambda(this, 0, new DispatchLambda(0, this)));
    }

    @Override
    public final ViewBinding getBinding() {
        FragmentContainerView fragmentContainerView;
        // Inflates activity_scan with no parent; the root must be the FragmentContainerView, which
        // becomes the binding's root, and a null result raises NullPointerException naming
        // rootView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        if (inflate != null) {
            fragmentContainerView = (FragmentContainerView) inflate;
            return () -> fragmentContainerView;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final Presenter getPresenter() {
        return (ScanPresenter) ((Lazy) this.presenter).getValue();
    }

    @Override
    public final void onError(CommonException commonException) {
        Intrinsics.checkNotNullParameter(commonException, "commonException");
        // The presenter's view is this activity, so the casts below resolve back to it; an error
        // therefore hides progress, stops the camera and is shown through showError.
        ScanPresenter scanPresenter = (ScanPresenter) ((Lazy) this.presenter).getValue();
        ScanListener scanListener = (ScanListener) scanPresenter.view;
        ScanActivity scanActivity = (ScanActivity) scanListener;
        scanActivity.getClass();
        BaseActivity.hideProgress(scanActivity);
        // Stopping the fragment cancels pending camera work and clears its presenter's
        // disposables; a missing or differently typed fragment is skipped.
        Fragment found = scanActivity.getSupportFragmentManager().findFragmentByTag("SCAN_FRAGMENT_TAG");
        ScanFragment scanFragment = null;
        if (found instanceof ScanFragment) {
            scanFragment = (ScanFragment) found;
        }
        if (scanFragment != null) {
            scanFragment.stopScanning();
        }
        ((BaseFlowActivity) scanListener).showError(commonException);
    }

    @Override
    public final void onResult(Message2 message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ScanPresenter scanPresenter = (ScanPresenter) ((Lazy) this.presenter).getValue();
        ScanListener scanListener = (ScanListener) scanPresenter.view;
        ScanActivity scanActivity = (ScanActivity) scanListener;
        scanActivity.getClass();
        BaseActivity.hideProgress(scanActivity);
        Fragment found = scanActivity.getSupportFragmentManager().findFragmentByTag("SCAN_FRAGMENT_TAG");
        ScanFragment scanFragment = null;
        if (found instanceof ScanFragment) {
            scanFragment = (ScanFragment) found;
        }
        if (scanFragment != null) {
            scanFragment.stopScanning();
        }
        if (message instanceof SignatureMessage) {
            String signature = ((SignatureMessage) message).signature;
            // Only a non-empty signature is processed; an empty one ends here with scanning
            // stopped and nothing shown. The DispatchCallable work runs on the io scheduler and
            // its result returns on the main thread. The ScanResultConsumer kinds 0, 1 and 2
            // handle subscribe, success and failure. onPrimaryAction runs when it ends either way,
            // and the disposable joins the presenter host so clearing the host cancels it.
            if (signature.length() > 0) {
                ((callback.DisposableContainer) scanPresenter.host).add(Single.fromCallable(new DispatchCallable(scanPresenter, 0, signature)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ScanResultConsumer(scanPresenter, 0)).doFinally(((BaseFlowActivity) scanListener)::onPrimaryAction).subscribe(new ScanResultConsumer(scanPresenter, 1), new ScanResultConsumer(scanPresenter, 2)));
                return;
            }
            return;
        }
        if (message instanceof LabelledTextMessage) {
            String reactivationCode = ((LabelledTextMessage) message).label;
            // A null label throws through the Kotlin uninitialized-property helper; otherwise the
            // label travels as DEVICE_CODE_EXTRA to ReactivationWarningActivity.
            if (reactivationCode != null) {
                Intent intent = new Intent(scanActivity, ReactivationWarningActivity.class).putExtra("DEVICE_CODE_EXTRA", reactivationCode);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                scanActivity.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reactivationCode");
                throw null;
            }
        } else if (message instanceof TextMessage) {
            // A null content throws here; navigateToActivity receives only the activity and target
            // class, so the content itself is not passed on.
            Intrinsics.checkNotNullParameter(message.content(), "deviceCode");
            CommonUtils.navigateToActivity(scanActivity, ActivationActivity.class);
        } else if (message instanceof NotificationRegistrationMessage) {
            // Notification registration goes through the presenter's permission request, given a
            // FactoryLambda that carries the message.
            scanPresenter.requestNotificationPermission(new FactoryLambda(scanPresenter, 1, message));
        } else if (message instanceof TransactionMessage) {
            // The dual-mode manager converts the message into a transaction, sent as
            // TRANSACTION_EXTRA to the offline transaction screen.
            Intent intent = new Intent(scanActivity, OfflineTransactionActivity.class).putExtra("TRANSACTION_EXTRA", scanPresenter.dualModeManager.toTransaction((TransactionMessage) message));
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            scanActivity.startActivity(intent);
        } else if (message instanceof EmptyMessage) {
            ErrorType errorCode = ((EmptyMessage) message).source;
            // Decoding errors of the visual cryptogram are not reported
            if (errorCode != ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR
                    && errorCode != ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR) {
                // Any other error type is logged and then shown as a CommonException built from
                // CommonUtils.toErrorInfo.
                ui.Logger logger = logging.LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                ui.Logger.logError(args);
                CommonException commonException = new CommonException(CommonUtils.toErrorInfo(errorCode));
                ((BaseFlowActivity) scanListener).showError(commonException);
            }
        }
    }

    @Override
    public final void onTimeout() {
        // A camera timeout opens ErrorActivity with a CameraTimeoutException and
        // redirect_to_home_extra false; this activity is not finished, so it stays beneath the
        // error screen.
        startActivity(new Intent(this, ErrorActivity.class).putExtra("error_throwable_extra", new CameraTimeoutException()).putExtra("redirect_to_home_extra", false));
    }

    /**
     * Scanning was cancelled (the camera permission or its error dialog was refused): the scan
     * screen closes.
     */
    @Override
    public final void onCancel() {
        finish();
    }
}
