/*
 * Update notice screen whose binding is built by hand. It inflates activity_update, checks that
 * each required child view exists and keeps the result in screenBinding. onCreate then makes the
 * continue button finish the activity.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.update;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ui.base.BaseActivity;

import app.binding.SimpleScreenBinding;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;


public final class UpdateActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Assigned only inside getBinding; null until that method has run.
     */
    public SimpleScreenBinding screenBinding;

    @Override
    public final SimpleScreenBinding getBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_update, null, false);
        // id always holds the view being checked, so after a failed check it names the missing
        // one. Only the button is kept in the binding; the other views are checked only for
        // presence.
        int id = R.id.bt_update_continue;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.iv_update_arrow;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.iv_update_new_app;
                if (((ImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.iv_update_old_app;
                    if (((ImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.sv_update_content;
                        if (((ScrollView) ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.toolbar;
                            if (((JemmicToolbar) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.tv_update_description;
                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    id = R.id.tv_update_title;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        return screenBinding = new SimpleScreenBinding(
                                            (ConstraintLayout) rootView, actionButton, 1
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_update_description is absent, getResourceName returns its full name in
        // the form package:id/tv_update_description, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the field set by getBinding; if getBinding has not run by this point, the next
        // line throws NullPointerException.
        SimpleScreenBinding binding = this.screenBinding;
        binding.actionButton.setOnClickListener(
            v -> finish()
        );
    }
}
