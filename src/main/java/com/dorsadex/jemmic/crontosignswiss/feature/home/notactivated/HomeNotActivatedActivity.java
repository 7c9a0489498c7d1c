/*
 * Activity for the home screen shown while the app is not activated. getBinding inflates a layout,
 * checks that five required child views exist, and wraps the root and three of those views in a
 * TripleBinding. A lazily built HomeStateHandler serves as the presenter through getPresenter.
 * onCreate attaches three click listeners to the bound views. The binding field is written only by
 * getBinding, so getBinding must have run before onCreate reads it.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.binding.TripleBinding;

import app.flow.BaseFlowActivityHost;
import app.flow.Presenter;

import home.actions.HelpClickListener;
import home.actions.HomeNavigator;
import home.actions.HomeStateHandler;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Home screen shown while the app is not activated yet.
 */
public final class HomeNotActivatedActivity extends BaseFlowActivityHost implements HomeNavigator {
    public static final int DEFAULT_VALUE;
    public TripleBinding binding;
    /**
     * Holds a kotlin Lazy typed as Object. Each read casts it back, so the factory runs on the
     * first getValue and later calls reuse the same presenter.
     */
    public final Object presenter;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeNotActivatedActivity() {
        // The presenter is created lazily on first access.
        DispatchLambda parameters = new DispatchLambda(22, this);
        presenter = LazyKt.lazy(new FactoryLambda(this, 21, parameters));
    }

    @Override
    public final ViewBinding getBinding() {
        // The layout is inflated with no parent and attachToRoot false, so the returned view is
        // the layout's own root, which is cast to ConstraintLayout below.
        View view = getLayoutInflater().inflate(R.layout.activity_home_not_activated, null, false);
        // missingId is set just before each lookup, so a failed check leaves it on exactly that
        // view. For example, if the button and scroll view are found but the toolbar is not, it
        // still holds R.id.toolbar.
        int missingId = R.id.bt_activate;
        MaterialButton activateButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_activate);
        if (activateButton != null) {
            missingId = R.id.sv_activation_content;
            // The scroll view and toolbar are only checked for presence and are not kept in the
            // binding.
            if ((ScrollView) ViewBindings.findChildViewById(view, R.id.sv_activation_content) != null) {
                missingId = R.id.toolbar;
                if ((JemmicToolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                    missingId = R.id.tv_how_to_activate;
                    TextView howToActivate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_how_to_activate);
                    if (howToActivate != null) {
                        missingId = R.id.tv_what_is_cronto_image;
                        TextView whatIsCrontoImage = (TextView) ViewBindings.findChildViewById(view,
                                R.id.tv_what_is_cronto_image);
                        if (whatIsCrontoImage != null) {
                            return binding = new TripleBinding((ConstraintLayout) view, activateButton,
                                    howToActivate, whatIsCrontoImage, 10);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message appends the resource name of the
        // first missing id in check order.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Presenter getPresenter() {
        return (HomeStateHandler) ((Lazy) presenter).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The lines below dereference binding, so it must already be set when super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        ((TextView) binding.secondView).setOnClickListener(new HelpClickListener(this, 0));
        ((TextView) binding.thirdView).setOnClickListener(new HelpClickListener(this, 1));
        ((MaterialButton) binding.firstView).setOnClickListener(new HelpClickListener(this, 2));
    }
}
