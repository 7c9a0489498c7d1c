/*
 * Reactivation confirmation screen that shows the splash layout and delegates its logic to a
 * lazily created ReactivationConfirmationCodePresenter. As the presenter's view it can open the
 * scan screen or the activation screen. As an activation listener it reaches showActivation
 * through the presenter's view field. onCreate also registers a back-press callback tied to this
 * activity.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.reactivation;

import activation.ActivationListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.viewbinding.ViewBinding;

import app.splash.SplashBinding;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;

import dialog.ErrorDialogListener;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;


import app.activation.DispatchLambda;
import app.activation.FactoryLambda;


import kotlin.Lazy;

import kotlin.LazyKt;

import app.reactivation.ReactivationConfirmationCodePresenter;
import app.reactivation.ReactivationConfirmationCodeView;

import app.common.CommonUtils;

public final class ReactivationConfirmationCodeActivity extends BaseFlowActivity
        implements ReactivationConfirmationCodeView, ActivationListener, ErrorDialogListener {

    /**
     * Stores a kotlin Lazy typed as Object; getPresenter and onActivate both cast it back and
     * share the one instance it yields.
     */
    public final Object presenter;

    public ReactivationConfirmationCodeActivity() {
        // The presenter is created lazily on first access.
        DispatchLambda parameters = new DispatchLambda(26, this);
        presenter = LazyKt.lazy(new FactoryLambda(this, 25, parameters));
    }

    @Override
    public final ViewBinding getBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public final Presenter getPresenter() {
        return (ReactivationConfirmationCodePresenter) ((Lazy) presenter).getValue();
    }

    /**
     * This goes through the presenter's view instead of calling showActivation directly. The cast
     * requires that view to be this activity class, or a ClassCastException is thrown.
     */
    @Override
    public final void onActivate() {
        ((ReactivationConfirmationCodeActivity) ((ReactivationConfirmationCodePresenter) ((Lazy) presenter).getValue()).view)
                .showActivation();
    }

    @Override
    public final void showScan() {
        CommonUtils.navigateToActivity(this, ScanActivity.class);
    }

    @Override
    public final void showActivation() {
        // An explicit intent with no extras is used, and this activity is not finished, so it
        // stays on the back stack.
        Intent intent = new Intent(this, ActivationActivity.class);
        startActivity(intent);
    }

    public final void onDismiss() {
        // Nothing to do here.
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered enabled and bound to this activity as lifecycle owner, so it
        // is removed once the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new app.scan.DispatchLambda(15, this));
    }

    /** Goes on wherever the activation flow now leads. */
    public final void proceed() {
        ((ReactivationConfirmationCodePresenter) getPresenter()).routeToFlow();
    }
}
