/*
 * Holds the root layout and the single action button of a screen, with the layout variant supplied
 * by the caller rather than fixed by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SimpleScreenBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;

    /**
     * Any int is accepted for layoutVariant; getRoot returns rootLayout whatever its value.
     */
    public SimpleScreenBinding(ConstraintLayout rootLayout, MaterialButton actionButton, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
