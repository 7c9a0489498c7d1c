package com.dorsadex.jemmic.crontosignswiss.feature.reactivation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.f0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.w_2;

import bindings.Binding;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import handlers.BackHandlerLambda;

import lambdas.DispatchLambda;
import app.activation.FactoryLambda;

import jc.Lazy;

import lazyinit.LazyFactory;

import app.reactivation.ReactivationWarningClickListener;
import app.reactivation.ReactivationWarningPresenter;
import app.reactivation.ReactivationWarningView;

import views.CommonUtils;

/**
 * Displays the reactivation warning screen.
 */
public final class ReactivationWarningActivity extends BaseFlowActivity implements ReactivationWarningView {
    public static final int DEFAULT_VALUE;
    public w_2 binding;
    public final Object presenter;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReactivationWarningActivity() {
        // The presenter is created lazily on first access.
        DispatchLambda parameters = new DispatchLambda(27, this);
        presenter = LazyFactory.lazy(new FactoryLambda(this, 26, parameters));
    }

    @Override
    public final Binding getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_reactivation_warning, null, false);
        // Seven views are checked in this order. missingId is set before each lookup, so the
        // exception names the first one the layout lacks.
        int missingId = R.id.bt_reactivation_warning_cancel;
        MaterialButton cancelButton = (MaterialButton) CommonUtils.findChildViewById(view,
                R.id.bt_reactivation_warning_cancel);
        if (cancelButton != null) {
            missingId = R.id.bt_reactivation_warning_continue;
            MaterialButton continueButton = (MaterialButton) CommonUtils.findChildViewById(view,
                    R.id.bt_reactivation_warning_continue);
            if (continueButton != null) {
                missingId = R.id.iv_error_icon;
                // The icon, scroll view, toolbar, description and title only need to exist. Only
                // the two buttons go into the binding.
                if ((ImageView) CommonUtils.findChildViewById(view, R.id.iv_error_icon) != null) {
                    missingId = R.id.sv_reactivation_warning_content;
                    if ((ScrollView) CommonUtils.findChildViewById(view, R.id.sv_reactivation_warning_content)
                            != null) {
                        missingId = R.id.toolbar;
                        if ((JemmicToolbar) CommonUtils.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.tv_reactivation_warning_description;
                            if ((TextView) CommonUtils.findChildViewById(view,
                                    R.id.tv_reactivation_warning_description) != null) {
                                missingId = R.id.tv_reactivation_warning_title;
                                if ((TextView) CommonUtils.findChildViewById(view,
                                        R.id.tv_reactivation_warning_title) != null) {
                                    // Stored because onCreate attaches listeners through it right
                                    // after super.onCreate.
                                    return binding = new w_2((ConstraintLayout) view, cancelButton, continueButton, 12);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds that view's ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Presenter getPresenter() {
        // The cast assumes the lazy factory yields a ReactivationWarningPresenter. Any other type
        // fails with ClassCastException.
        return (ReactivationWarningPresenter) ((Lazy) presenter).getValue();
    }

    @Override
    public final void showReactivation() {
        util.CommonUtils.navigateToActivity(this, ReactivationConfirmationCodeActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // binding is assigned only in getBinding, so this call must come before the listeners are
        // attached.
        super.onCreate(savedInstanceState);
        ((MaterialButton) binding.C).setOnClickListener(new ReactivationWarningClickListener(this, 0));
        ((MaterialButton) binding.L).setOnClickListener(new ReactivationWarningClickListener(this, 1));

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        f0_2 callback = new f0_2(new BackHandlerLambda(16, this));
        // Owned by this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback);
    }
}
