/*
 * Holds the views of one of two related screen layouts, with each constructor recording its layout
 * in layoutVariant and filling the shared fields. Because the layouts differ, the fields are typed
 * broadly: in layout 1 cancelButton is a MaterialButton and scrollContainer a ScrollView, while in
 * layout 0 the same fields hold a DetailsItem and a toolbar. errorIcon and errorCodeItem always
 * hold the same objects as signatureView and cancelButton.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

public final class SignatureScreenBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final MaterialButton acceptButton;
    public final View cancelButton;
    public final LinearLayout signatureContainer;
    public final View signatureView;
    public final ViewGroup scrollContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    // The same slots under the names that the error screen reads
    public final View errorIcon;
    public final View errorCodeItem;

    /**
     * Builds the layout-1 binding from the layout's SignatureView and ScrollView.
     */
    public SignatureScreenBinding(ConstraintLayout rootLayout, MaterialButton acceptButton, MaterialButton cancelButton, LinearLayout signatureContainer, SignatureView signatureView, ScrollView scrollContainer, TextView titleView, TextView subtitleView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.signatureContainer = signatureContainer;
        this.signatureView = signatureView;
        this.scrollContainer = scrollContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // The alias fields take the constructor arguments directly, so they equal signatureView
        // and cancelButton regardless of the order of these assignments.
        this.errorIcon = signatureView;
        this.errorCodeItem = cancelButton;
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
     * Builds the layout-0 binding: the image becomes signatureView, the details item becomes
     * cancelButton and the toolbar becomes scrollContainer, so code that casts those fields to a
     * specific widget type must check layoutVariant first.
     */
    public SignatureScreenBinding(ConstraintLayout rootLayout, MaterialButton acceptButton, DetailsItem detailsItem, ImageView imageView, LinearLayout signatureContainer, JemmicToolbar toolbar, TextView titleView, TextView subtitleView) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.cancelButton = detailsItem;
        this.signatureView = imageView;
        this.signatureContainer = signatureContainer;
        this.scrollContainer = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorIcon = imageView;
        this.errorCodeItem = detailsItem;
    }
}
