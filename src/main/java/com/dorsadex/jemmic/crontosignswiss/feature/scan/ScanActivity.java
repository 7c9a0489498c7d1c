package com.dorsadex.jemmic.crontosignswiss.feature.scan;

import app.activation.DispatchCallable;
import app.activation.DispatchLambda;
import app.activation.FactoryLambda;
import app.scan.ScanListener;
import activation.ScanPresenter;
import app.activation.ScanResultConsumer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import binding.ViewBindingWrapper;

import codes.ErrorCode;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;

import common.CommonUtils;

import exception.CommonException;
import exception.ExceptionData;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import jc.Lazy;

import app.message.EmptyMessage;
import app.message.LabelledTextMessage;
import message.Message;
import app.message.NotificationRegistrationMessage;
import app.message.SignatureMessage;
import app.message.TextMessage;
import app.message.TransactionMessage;

import app.messaging.internal.ActivityAction;

import navigation.NavigationUtils;

import o1.ViewBinding;

import app.activation.FeatureModule;

import util.ActivityUtils;

import wc.Intrinsics;

/**
 * Hosts the scan fragment and routes each decoded scan message to its next screen by message type.
 * ScanFragment.onAttach throws unless the host implements FeatureModule, so that interface must
 * stay on this class.
 */
public final class ScanActivity extends BaseFlowActivity implements ScanListener, FeatureModule {

    /**
     * Typed as Object but always cast to Lazy. It is built once here and resolved through a() on
     * every access, so all callers share one presenter.
     */
    public final Object presenter;

    public ScanActivity() {
        this.presenter = nb.a_2.J(new FactoryLambda(this, 0, new DispatchLambda(0, this)));
    }

    @Override
    public final ViewBinding getBinding() {
        FragmentContainerView fragmentContainerView;
        // Inflated with no parent and not attached. The root view itself must be the
        // FragmentContainerView that the wrapper holds.
        View inflate = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        if (inflate != null) {
            fragmentContainerView = (FragmentContainerView) inflate;
            return new ViewBindingWrapper(11, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final Presenter getPresenter() {
        return (ScanPresenter) ((Lazy) this.presenter).a();
    }

    @Override
    public final void onError(CommonException commonException) {
        Intrinsics.f(commonException, "commonException");
        ScanPresenter scanPresenter = (ScanPresenter) ((Lazy) this.presenter).a();
        // The presenter's view is cast back to this activity. This only holds while this activity
        // is the presenter's view.
        ScanListener scanListener = (ScanListener) scanPresenter.view;
        ScanActivity scanActivity = (ScanActivity) scanListener;
        scanActivity.getClass();
        // Scanning is stopped before any result is handled, so no further result arrives while the
        // next screen or error opens.
        ActivityUtils.onScanFinished(scanActivity);
        Fragment found = scanActivity.z().findFragmentByTag("SCAN_FRAGMENT_TAG");
        ScanFragment scanFragment = null;
        // If no fragment has this tag, or it is another type, only the stop step above is skipped.
        if (found instanceof ScanFragment) {
            scanFragment = (ScanFragment) found;
        }
        if (scanFragment != null) {
            scanFragment.stopScanning();
        }
        ((BaseFlowActivity) scanListener).showError(commonException);
    }

    @Override
    public final void onResult(Message message) {
        Intrinsics.f(message, "message");
        ScanPresenter scanPresenter = (ScanPresenter) ((Lazy) this.presenter).a();
        ScanListener scanListener = (ScanListener) scanPresenter.view;
        ScanActivity scanActivity = (ScanActivity) scanListener;
        scanActivity.getClass();
        ActivityUtils.onScanFinished(scanActivity);
        Fragment found = scanActivity.z().findFragmentByTag("SCAN_FRAGMENT_TAG");
        ScanFragment scanFragment = null;
        if (found instanceof ScanFragment) {
            scanFragment = (ScanFragment) found;
        }
        if (scanFragment != null) {
            scanFragment.stopScanning();
        }
        if (message instanceof SignatureMessage) {
            String signature = ((SignatureMessage) message).signature;
            // An empty signature is dropped without feedback. A non-empty one is handled
            // asynchronously, and its subscription is added to the presenter's disposables.
            if (signature.length() > 0) {
                ((ob.a_2) scanPresenter.disposables).a(new xb.b_2(new xb.b_2(new wb.g_2(2, new DispatchCallable(scanPresenter, 0, signature)).e(cc.e.b).a(mb.b_2.a()), 2, new ScanResultConsumer(scanPresenter, 0)), 1, new ActivityAction(1, scanListener)).b(new ScanResultConsumer(scanPresenter, 1), new ScanResultConsumer(scanPresenter, 2)));
                return;
            }
            return;
        }
        if (message instanceof LabelledTextMessage) {
            String reactivationCode = ((LabelledTextMessage) message).label;
            // A null label ends in an exception rather than opening the warning screen with no
            // device code.
            if (reactivationCode != null) {
                Intent intent = new Intent(scanActivity, ReactivationWarningActivity.class).putExtra("DEVICE_CODE_EXTRA", reactivationCode);
                Intrinsics.e(intent, "putExtra(...)");
                scanActivity.startActivity(intent);
            } else {
                Intrinsics.k("reactivationCode");
                throw null;
            }
        } else if (message instanceof TextMessage) {
            // The content is only checked for null here; the activation screen is opened without
            // it as an extra.
            Intrinsics.f(message.content(), "deviceCode");
            NavigationUtils.navigateToActivity(scanActivity, ActivationActivity.class);
        } else if (message instanceof NotificationRegistrationMessage) {
            // The message is handed on only through the permission request's callback.
            scanPresenter.requestNotificationPermission(new FactoryLambda(scanPresenter, 1, message));
        } else if (message instanceof TransactionMessage) {
            Intent intent = new Intent(scanActivity, OfflineTransactionActivity.class).putExtra("TRANSACTION_EXTRA", scanPresenter.dualModeManager.toTransaction((TransactionMessage) message));
            Intrinsics.e(intent, "putExtra(...)");
            scanActivity.startActivity(intent);
        } else if (message instanceof EmptyMessage) {
            ErrorCode errorCode = ((EmptyMessage) message).source;
            // Decoding errors of the visual cryptogram are not reported
            if (errorCode != ErrorCode.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR
                    && errorCode != ErrorCode.VISUAL_CRYPTOGRAM_DECODING_ERROR) {
                t0.a_2 logger = vf.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                t0.a_2.f(args);
                // Every other error code becomes a CommonException shown through the listener's
                // error screen.
                CommonException commonException = new CommonException(CommonUtils.toErrorInfo(errorCode));
                ((BaseFlowActivity) scanListener).showError(commonException);
            }
        }
    }

    @Override
    public final void onTimeout() {
        // A timeout always opens the error screen with an empty ExceptionData and no redirect to
        // home.
        startActivity(new Intent(this, ErrorActivity.class).putExtra("error_throwable_extra", new ExceptionData()).putExtra("redirect_to_home_extra", false));
    }
}
