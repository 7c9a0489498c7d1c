/*
 * Warning screen shown before reactivation, driven by a lazily made ReactivationWarningPresenter.
 * getBinding inflates the layout, checks seven required views in order, and keeps the root plus
 * the cancel and continue buttons in a PairBinding. onCreate attaches one
 * ReactivationWarningClickListener to each button, told apart by index 0 and 1, and adds a
 * back-press callback. showReactivation moves on to ReactivationConfirmationCodeActivity, and
 * proceed hands routing to the presenter.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.reactivation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.PairBinding;

import androidx.viewbinding.ViewBinding;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;


import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.reactivation.ReactivationWarningClickListener;
import app.reactivation.ReactivationWarningPresenter;
import app.reactivation.ReactivationWarningView;

import androidx.viewbinding.ViewBindings;

/**
 * Displays the reactivation warning screen.
 */
public final class ReactivationWarningActivity extends BaseFlowActivity implements ReactivationWarningView {
    public static final int DEFAULT_VALUE;
    public PairBinding binding;
    /**
     * Holds a kotlin Lazy stored as Object; the factory runs on the first getValue, and every
     * later call gets the same presenter.
     */
    public final Object presenter;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReactivationWarningActivity() {
        // The presenter is created lazily on first access.
        DispatchLambda parameters = new DispatchLambda(27, this);
        presenter = LazyKt.lazy(new FactoryLambda(this, 26, parameters));
    }

    @Override
    public final ViewBinding getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_reactivation_warning, null, false);
        // missingId is set before each lookup so it always names the view being tested. If both
        // buttons and the icon are found but the scroll view is not, the exception names
        // sv_reactivation_warning_content.
        int missingId = R.id.bt_reactivation_warning_cancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view,
                R.id.bt_reactivation_warning_cancel);
        if (cancelButton != null) {
            missingId = R.id.bt_reactivation_warning_continue;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view,
                    R.id.bt_reactivation_warning_continue);
            if (continueButton != null) {
                missingId = R.id.iv_error_icon;
                // The icon, scroll view, toolbar and both texts are only verified to exist; only
                // the two buttons go into the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_error_icon) != null) {
                    missingId = R.id.sv_reactivation_warning_content;
                    if ((ScrollView) ViewBindings.findChildViewById(view, R.id.sv_reactivation_warning_content)
                            != null) {
                        missingId = R.id.toolbar;
                        if ((JemmicToolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.tv_reactivation_warning_description;
                            if ((TextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_reactivation_warning_description) != null) {
                                missingId = R.id.tv_reactivation_warning_title;
                                if ((TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_reactivation_warning_title) != null) {
                                    return binding = new PairBinding((ConstraintLayout) view, cancelButton, continueButton, 12);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Presenter getPresenter() {
        return (ReactivationWarningPresenter) ((Lazy) presenter).getValue();
    }

    @Override
    public final void showReactivation() {
        app.common.CommonUtils.navigateToActivity(this, ReactivationConfirmationCodeActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The listeners below read binding, which only getBinding assigns, so getBinding must have
        // run before this point.
        super.onCreate(savedInstanceState);
        ((MaterialButton) binding.C).setOnClickListener(new ReactivationWarningClickListener(this, 0));
        ((MaterialButton) binding.L).setOnClickListener(new ReactivationWarningClickListener(this, 1));

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // The callback is registered enabled and tied to this activity's lifecycle, so it stops
        // receiving back presses once the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new app.scan.DispatchLambda(16, this));
    }

    /** Goes on wherever the activation flow now leads. */
    public final void proceed() {
        ((ReactivationWarningPresenter) getPresenter()).routeToFlow();
    }
}
