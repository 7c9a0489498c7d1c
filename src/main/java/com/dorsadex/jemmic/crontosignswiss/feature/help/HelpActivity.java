/*
 * Shows the help menu screen. getBinding inflates activity_help and wraps its root and nine of its
 * views in a ButtonGridBinding, which it stores in the binding field. onCreate then gives each of
 * nine binding fields its own HelpClickListener. The presenter sits in a lazy holder built in the
 * constructor and is created only when getPresenter first reads it. openHelpDetails leads to the
 * detail screen and carries the chosen HelpItem in an Intent extra. This class never calls
 * getBinding itself, so onCreate only works if binding was filled during super.onCreate.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.help;

import app.activation.DispatchLambda;

import app.activation.FactoryLambda;

import app.flow.BaseFlowActivityHost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ButtonGridBinding;
import app.common.CommonUtils;
import app.help.HelpClickListener;
import app.help.HelpPresenter;
import app.help.HelpView;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;
import app.reactive.ResourceUtils;
import androidx.viewbinding.ViewBinding;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class HelpActivity extends BaseFlowActivityHost implements HelpView {
    public static final int $stable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Only getBinding assigns this field. Every listener setup in onCreate reads it and throws if
     * it is still null.
     */
    public ButtonGridBinding binding;
    /**
     * This field is declared as Object, and getPresenter casts it to kotlin.Lazy when it reads it.
     */
    public final Object presenterLazy;

    static {
        $stable = 0;
    }

    public HelpActivity() {
        // The dispatch lambda goes into the factory, and the factory goes into ResourceUtils.lazy.
        // The presenter comes from the factory when the lazy value is first read, which happens
        // after construction. The numeric arguments are passed through as given.
        DispatchLambda dispatchLambda = new DispatchLambda(18, this);
        presenterLazy = ResourceUtils.lazy(new FactoryLambda(this, 19, dispatchLambda));
    }

    // Inflates the layout and binds its required views; a missing view ends in an exception naming its ID.
    @Override
    public final ViewBinding getBinding() {
        // With a null parent and attachToRoot false, the layout's top view is what gets returned.
        // That view must be a ConstraintLayout, or the cast at the return fails.
        View view = getLayoutInflater().inflate(R.layout.activity_help, null, false);
        // missingId is set to each ID just before that ID is looked up. When a lookup returns
        // null, the chain falls through with missingId still naming that view. For example, if
        // bt_help_close is found but sv_help_content is not, the exception names sv_help_content.
        int missingId = R.id.bt_help_close;
        Button closeButton = (Button) CommonUtils.findChildViewById(view, R.id.bt_help_close);
        if (closeButton != null) {
            missingId = R.id.sv_help_content;
            // The scroll view, the toolbar and tv_help_title are only checked for presence. They
            // are not passed into the binding.
            if ((ScrollView) CommonUtils.findChildViewById(view, R.id.sv_help_content) != null) {
                missingId = R.id.toolbar;
                if ((JemmicToolbar) CommonUtils.findChildViewById(view, R.id.toolbar) != null) {
                    missingId = R.id.tv_help_activate;
                    TextView activateView = (TextView) CommonUtils.findChildViewById(view, R.id.tv_help_activate);
                    if (activateView != null) {
                        missingId = R.id.tv_help_capture;
                        TextView captureView = (TextView) CommonUtils.findChildViewById(view, R.id.tv_help_capture);
                        if (captureView != null) {
                            missingId = R.id.tv_help_contact;
                            TextView contactView = (TextView) CommonUtils.findChildViewById(view,
                                    R.id.tv_help_contact);
                            if (contactView != null) {
                                missingId = R.id.tv_help_deactivate;
                                TextView deactivateView = (TextView) CommonUtils.findChildViewById(view,
                                        R.id.tv_help_deactivate);
                                if (deactivateView != null) {
                                    missingId = R.id.tv_help_image;
                                    TextView imageView = (TextView) CommonUtils.findChildViewById(view,
                                            R.id.tv_help_image);
                                    if (imageView != null) {
                                        missingId = R.id.tv_help_privacy;
                                        TextView privacyView = (TextView) CommonUtils.findChildViewById(view,
                                                R.id.tv_help_privacy);
                                        if (privacyView != null) {
                                            missingId = R.id.tv_help_title;
                                            if ((TextView) CommonUtils.findChildViewById(view,
                                                    R.id.tv_help_title) != null) {
                                                missingId = R.id.tv_help_use;
                                                TextView useView = (TextView) CommonUtils.findChildViewById(view,
                                                        R.id.tv_help_use);
                                                if (useView != null) {
                                                    missingId = R.id.tv_help_verify;
                                                    TextView verifyView = (TextView) CommonUtils.findChildViewById(view,
                                                            R.id.tv_help_verify);
                                                    if (verifyView != null) {
                                                        // This line stores the binding in the field that
                                                        // onCreate reads and also returns it. Each call
                                                        // inflates a fresh layout and replaces whatever
                                                        // binding was stored before.
                                                        return binding = new ButtonGridBinding((ConstraintLayout) view,
                                                                closeButton, activateView, captureView, contactView,
                                                                deactivateView, imageView, privacyView, useView,
                                                                verifyView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null. getResourceName turns the
        // numeric ID into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final HelpPresenter getPresenter() {
        // Lazy.getValue runs the factory on the first call and returns that same presenter on
        // every later call.
        return (HelpPresenter) ((Lazy) presenterLazy).getValue();
    }

    public final void openHelpDetails(HelpItem helpItem) {
        // The HelpItem travels under the key HELP_ITEM_EXTRA, so any reader of this extra has to
        // use the same string.
        Intent intent = new Intent(this, HelpDetailsActivity.class).putExtra("HELP_ITEM_EXTRA", helpItem);
        // This check throws if putExtra returned null, which keeps intent non-null for the Kotlin
        // contract before startActivity.
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call must come first. Nothing in this method assigns binding, so the reads below
        // only succeed if getBinding ran inside super.onCreate.
        super.onCreate(savedInstanceState);
        // Each block below re-reads the field and throws UninitializedPropertyAccessException
        // naming binding if it is null. The throw null after that call is never reached, because
        // the call always throws.
        ButtonGridBinding buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) buttonGridBinding.firstView).setOnClickListener(new HelpClickListener(this, 0));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each listener gets this activity plus an index. Indices run 0 to 8 in the order the
        // views are wired, and no index repeats.
        buttonGridBinding.valueView.setOnClickListener(new HelpClickListener(this, 1));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonGridBinding.labelView.setOnClickListener(new HelpClickListener(this, 2));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonGridBinding.secondaryButton.setOnClickListener(new HelpClickListener(this, 3));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) buttonGridBinding.fifthView).setOnClickListener(new HelpClickListener(this, 4));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) buttonGridBinding.sixthView).setOnClickListener(new HelpClickListener(this, 5));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) buttonGridBinding.seventhView).setOnClickListener(new HelpClickListener(this, 6));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) buttonGridBinding.eighthView).setOnClickListener(new HelpClickListener(this, 7));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 8, the last one, goes to primaryButton, which completes the nine listeners.
        buttonGridBinding.primaryButton.setOnClickListener(new HelpClickListener(this, 8));
    }
}
