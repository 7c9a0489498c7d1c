/*
 * Screen shown after push registration succeeds. getBinding inflates the layout, checks four
 * required views in turn, and keeps only the root and the continue button in a
 * SimpleScreenBinding. onCreate then makes that button close the activity.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.pushregistration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.binding.SimpleScreenBinding;

import ui.base.BaseActivity;

public final class PushRegistrationSuccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public SimpleScreenBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final SimpleScreenBinding getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_push_registration, null, false);
        // Each check first records the id it is about to look up, so a failure leaves missingId on
        // the first absent view. The toolbar and both text views are only checked, not stored.
        int missingId = R.id.bt_continue;
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_continue);
        if (continueButton != null) {
            missingId = R.id.toolbar;
            if ((JemmicToolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                missingId = R.id.tv_push_registration_description;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_push_registration_description) != null) {
                    missingId = R.id.tv_push_registration_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_push_registration_title) != null) {
                        return binding = new SimpleScreenBinding((ConstraintLayout) view, continueButton, 0);
                    }
                }
            }
        }
        // Reached only if a lookup failed; the exception text carries that view's full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the button finishes this activity, so the screen below it on the back stack
        // becomes visible again.
        binding.actionButton.setOnClickListener(v -> finish());
    }
}
