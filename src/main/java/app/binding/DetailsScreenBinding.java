/*
 * Holds the views of a details screen layout as final fields assigned once by the constructor,
 * with getRoot handing back the outer ConstraintLayout. The fields give access to two detail
 * items, two buttons, an inner content layout, a linear details list, a signature view, a scroll
 * container, a toolbar and a total text.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

public final class DetailsScreenBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final DetailsItem topItem;
    public final DetailsItem firstItem;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayout detailsList;
    public final SignatureView signatureView;
    public final ScrollView scrollContainer;
    public final JemmicToolbar toolbar;
    public final TextView totalView;

    /**
     * Stores each view in the field of the same name; nothing is looked up, copied or checked for
     * null here, so the caller must pass the views taken from the inflated layout.
     */
    public DetailsScreenBinding(ConstraintLayout rootLayout, DetailsItem topItem, DetailsItem firstItem, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout contentLayout, LinearLayout detailsList, SignatureView signatureView, ScrollView scrollContainer, JemmicToolbar toolbar, TextView totalView) {
        this.rootLayout = rootLayout;
        this.topItem = topItem;
        this.firstItem = firstItem;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.detailsList = detailsList;
        this.signatureView = signatureView;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.totalView = totalView;
    }

    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout given to the constructor, not contentLayout.
        return rootLayout;
    }
}
