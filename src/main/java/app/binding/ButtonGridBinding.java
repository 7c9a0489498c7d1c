/*
 * Holds direct references to the views of one of two layouts that share this binding class, so
 * screen code can reach them without lookups. Each constructor stores the views for its layout,
 * records which layout it came from in layoutVariant, and then calls aliasSlots to copy the same
 * references into a second set of generic fields. Both sets point to the same view objects, so
 * either name reaches the same widget, and getRoot returns the root layout in every case.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonGridBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final Button acceptButton;
    public final TextView declineButton;
    public final View focusAnchor;
    public final View keyBackground;
    public final View leftRightAnchor;
    public final View leftSunInverse;
    public final View leftSunMakesCodeAnchor;
    public final TextView ssoButton;
    public final TextView topAnchor;
    // The same slots under the names that the help screens read (set by aliasSlots)
    public View firstView, fifthView, sixthView, seventhView, eighthView, titleView, subtitleView, extraView, amountView, messageView;
    public TextView valueView, labelView, secondaryButton;
    public Button primaryButton;
    public View imageView, videoContainer, videoView;

    /**
     * Builds the binding for layout 0, where every slot except the root and the accept button is a
     * TextView.
     */
    public ButtonGridBinding(ConstraintLayout rootLayout, Button acceptButton, TextView declineButton, TextView ssoButton, TextView topAnchor, TextView keyBackground, TextView leftSunInverse, TextView leftSunMakesCodeAnchor, TextView leftRightAnchor, TextView focusAnchor) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.ssoButton = ssoButton;
        this.topAnchor = topAnchor;
        this.keyBackground = keyBackground;
        this.leftSunInverse = leftSunInverse;
        this.leftSunMakesCodeAnchor = leftSunMakesCodeAnchor;
        this.leftRightAnchor = leftRightAnchor;
        this.focusAnchor = focusAnchor;
        // Must run after all the assignments above, because aliasSlots reads those fields and
        // would copy nulls into the alias fields if called earlier.
        aliasSlots();
    }

    /**
     * Copies the layout references into the alias fields, so some views get two or three names:
     * for example leftRightAnchor becomes fifthView, subtitleView and imageView, and focusAnchor
     * becomes sixthView, extraView and videoView.
     */
    private void aliasSlots() {
        primaryButton = acceptButton;
        labelView = declineButton;
        valueView = ssoButton;
        secondaryButton = topAnchor;
        firstView = titleView = leftSunInverse;
        fifthView = subtitleView = leftRightAnchor;
        sixthView = extraView = focusAnchor;
        seventhView = amountView = keyBackground;
        eighthView = messageView = leftSunMakesCodeAnchor;
        // These three read aliases assigned just above, so they must stay after those lines or
        // they would pick up null.
        imageView = fifthView;
        videoContainer = seventhView;
        videoView = sixthView;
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

    /**
     * Builds the binding for layout 1, where the same slots hold other widget types: topAnchor is
     * a Button, keyBackground and leftSunInverse are FrameLayouts, and focusAnchor is a VideoView.
     * Code that needs VideoView methods on focusAnchor must cast it and should check layoutVariant
     * first, since in layout 0 it is a TextView.
     */
    public ButtonGridBinding(ConstraintLayout rootLayout, Button acceptButton, Button topAnchor, FrameLayout keyBackground, FrameLayout leftSunInverse, ImageButton leftSunMakesCodeAnchor, ImageView leftRightAnchor, TextView declineButton, TextView ssoButton, VideoView focusAnchor) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.topAnchor = topAnchor;
        this.keyBackground = keyBackground;
        this.leftSunInverse = leftSunInverse;
        this.leftSunMakesCodeAnchor = leftSunMakesCodeAnchor;
        this.leftRightAnchor = leftRightAnchor;
        this.declineButton = declineButton;
        this.ssoButton = ssoButton;
        this.focusAnchor = focusAnchor;
        aliasSlots();
    }
}
