/*
 * A vertical row view that shows a label above a value. The constructor inflates view_details_item
 * into this view and finds the label and value TextViews; in the PairBinding, C is the label and L
 * is the value. It then applies XML attributes for both texts, the spacing below the label and
 * both text appearances. After construction, callers change the value, the styled texts, the
 * padding or the value appearance through the public setters. The plain label setters are private
 * and run only during attribute setup.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cronto.crontosign.swiss.R;

import app.binding.PairBinding;

import app.model.StyledText;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsItem extends LinearLayout {

    public final PairBinding binding;

    // Bit 2 of the mask drops the given attribute set.
    public DetailsItem(Context context, AttributeSet attributeSet, int mask) {
        // Delegates to the two-argument constructor, so inflation and attribute setup run exactly
        // once.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    private final CharSequence getDetailsLabel() {
        // toString returns a plain String, so any spans in the label are dropped.
        return ((TextView) this.binding.C).getText().toString();
    }

    private final void setAttributes(AttributeSet attrs) {
        // Indices 0 to 4 are positions in R.styleable.DetailsItem, so that array's order must
        // match these reads.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DetailsItem, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        try {
            // A missing string attribute gives null, which setText shows as empty text.
            setDetailsLabel(attributes.getString(1));
            setDetailsValue(attributes.getString(3));
            // A missing spacing gives 0, so the label gets no bottom margin.
            setFieldSpacing(attributes.getDimensionPixelSize(0, 0));
            setLabelTextAppearance(attributes.getResourceId(2, R.style.DetailsItemLabelStyle));
            setValueTextAppearance(attributes.getResourceId(4, R.style.DetailsItemValueStyle));
        } finally {
            attributes.recycle();
        }
    }

    private final void setDetailsLabel(CharSequence value) {
        ((TextView) this.binding.C).setText(value);
    }

    private final void setFieldSpacing(int spacing) {
        // Width is match_parent (-1) and height is wrap_content (-2). Only the bottom margin
        // carries the spacing, so a spacing of 16 leaves 16 px between the label and the value
        // below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, spacing);
        ((TextView) this.binding.C).setLayoutParams(layoutParams);
    }

    private final void setLabelTextAppearance(int textStyle) {
        ((TextView) this.binding.C).setTextAppearance(textStyle);
    }

    public final CharSequence getDetailsValue() {
        return ((TextView) this.binding.L).getText().toString();
    }

    public final void setBottomPadding(int bottomPadding) {
        // Replaces all four paddings, so left, top and right become 0.
        setPadding(0, 0, 0, bottomPadding);
    }

    public final void setDetailsValue(CharSequence value) {
        ((TextView) this.binding.L).setText(value);
    }

    public final void setLabelStyledText(StyledText styledText) {
        Intrinsics.checkNotNullParameter(styledText, "styledText");
        TextView textView = (TextView) this.binding.C;
        String text = styledText.text;
        // An empty text leaves both the current text and the gravity unchanged, so this method
        // cannot clear the label.
        if (text.length() == 0) {
            return;
        }
        textView.setText(text);
        textView.setGravity(styledText.gravity);
    }

    public final void setValueStyledText(StyledText styledText) {
        Intrinsics.checkNotNullParameter(styledText, "styledText");
        TextView textView = (TextView) this.binding.L;
        String text = styledText.text;
        // Same rule as for the label: an empty text changes nothing.
        if (text.length() == 0) {
            return;
        }
        textView.setText(text);
        textView.setGravity(styledText.gravity);
    }

    public final void setValueTextAppearance(int textStyle) {
        ((TextView) this.binding.L).setTextAppearance(textStyle);
    }

    public DetailsItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_details_item, this);
        // missingId is advanced before each lookup, so the exception names the first child that
        // was not found.
        int missingId = R.id.tv_details_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tv_details_label);
        if (textView != null) {
            missingId = R.id.tv_details_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.tv_details_value);
            if (textView2 != null) {
                this.binding = new PairBinding(this, textView, textView2, 15);
                // Orientation 1 is vertical, which stacks the label above the value.
                setOrientation(1);
                setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(-1, -2)));
                // Runs last because every attribute setter writes through the binding, which must
                // already be assigned.
                setAttributes(attributeSet);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }
}
