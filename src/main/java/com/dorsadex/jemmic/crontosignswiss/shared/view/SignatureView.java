/*
 * A vertical block that shows a title and a signature code. The constructor inflates
 * view_signature_code into this view and finds both TextViews; in the PairBinding, C is the code
 * and L is the title. It then applies the title and background color from XML, and callers fill in
 * the code later with setSignatureCode.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cronto.crontosign.swiss.R;

import app.binding.PairBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureView extends LinearLayout {

    public final PairBinding binding;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_signature_code, this);
        // The code view is looked up first, then the title. missingId holds whichever is absent,
        // so the exception names it.
        int missingId = R.id.tv_signature_code;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tv_signature_code);
        if (textView != null) {
            missingId = R.id.tv_signature_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.tv_signature_title);
            if (textView2 != null) {
                this.binding = new PairBinding(this, textView, textView2, 16);
                setOrientation(1);
                // Runs after the binding is assigned, because setTitle writes through it.
                setAttributes(attrs);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    private final void setAttributes(AttributeSet attrs) {
        // No default style attribute or style resource is given, so only attributes set in XML, or
        // the read defaults, apply.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SignatureView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        try {
            // Index 1 is the title and index 0 the background color in
            // R.styleable.SignatureView. When no color is given, the background falls back to
            // color_primary.
            CharSequence text = attributes.getText(1);
            int color = attributes.getColor(0, getContext().getColor(R.color.color_primary));
            setTitle(text);
            // Colors the whole LinearLayout, so the color shows behind both text views.
            setBackgroundColor(color);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Replaces the code text on each call; null shows as empty text.
     */
    public final void setSignatureCode(CharSequence code) {
        ((TextView) this.binding.C).setText(code);
    }

    /**
     * Public, so the title from XML can be overwritten at runtime.
     */
    public final void setTitle(CharSequence title) {
        ((TextView) this.binding.L).setText(title);
    }
}
