package com.dorsadex.jemmic.crontosignswiss.shared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cronto.crontosign.swiss.R;

import listener.ToolbarClickListener;

import eb.a_2;

import l.m2_2;
import l.s_2;

import styleable.StyleableAttrs;

import wc.i;

/**
 * The toolbar's views come from R.layout.toolbar. In the binding, C is the back arrow, L is help,
 * O is settings, P is the title and Q is the separator.
 */
public final class JemmicToolbar extends Toolbar {

    public static final int DEFAULT_FLAGS = 0;
    public final s_2 binding;

    public JemmicToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        i.f(context, "context");
        // Inflated without attaching so the root can be kept for the view lookups and the binding,
        // then added explicitly.
        View inflate = LayoutInflater.from(context).inflate(R.layout.toolbar, this, false);
        addView(inflate);
        int missingId = R.id.iv_toolbar_back_arrow;
        // missingId follows each lookup, so the exception names the first view missing from the
        // layout.
        ImageView imageView = (ImageView) a_2.P(inflate, R.id.iv_toolbar_back_arrow);
        if (imageView != null) {
            missingId = R.id.iv_toolbar_help;
            ImageView imageView2 = (ImageView) a_2.P(inflate, R.id.iv_toolbar_help);
            if (imageView2 != null) {
                missingId = R.id.iv_toolbar_settings;
                ImageView imageView3 = (ImageView) a_2.P(inflate, R.id.iv_toolbar_settings);
                if (imageView3 != null) {
                    missingId = R.id.tv_toolbar_title;
                    TextView textView = (TextView) a_2.P(inflate, R.id.tv_toolbar_title);
                    if (textView != null) {
                        missingId = R.id.v_gray_separator;
                        View separatorView = a_2.P(inflate, R.id.v_gray_separator);
                        if (separatorView != null) {
                            this.binding = new s_2((ConstraintLayout) inflate, imageView, imageView2, imageView3, textView, separatorView);
                            // R.attr.toolbarStyle lets the theme's toolbar style supply values
                            // that the XML leaves out.
                            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.JEMMIC_TOOLBAR, R.attr.toolbarStyle, 0);
                            i.e(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
                            try {
                                CharSequence text = typedArrayObtainStyledAttributes.getText(1);
                                int resourceId = typedArrayObtainStyledAttributes.getResourceId(2, R.style.ToolbarTitleAppearance);
                                // Defaults when an attribute is absent: back arrow hidden,
                                // settings shown and help hidden.
                                boolean showBackArrow = typedArrayObtainStyledAttributes.getBoolean(0, false);
                                boolean showSettings = typedArrayObtainStyledAttributes.getBoolean(4, true);
                                boolean showHelp = typedArrayObtainStyledAttributes.getBoolean(3, false);
                                setCustomTitle(text);
                                setCustomTitleTextAppearance(resourceId);
                                setBackArrowIconVisibility(showBackArrow);
                                setSettingsIconVisibility(showSettings);
                                setHelpIconVisibility(showHelp);
                            } finally {
                                typedArrayObtainStyledAttributes.recycle();
                            }
                            // Drop the start inset and keep only the right inset.
                            int contentInsetRight = getContentInsetRight();
                            d();
                            m2_2 spacingHelper = this.g0;
                            spacingHelper.h = false;
                            spacingHelper.e = 0;
                            spacingHelper.a = 0;
                            // Integer.MIN_VALUE marks an unset inset; in that case f and b keep
                            // their current values.
                            if (contentInsetRight != Integer.MIN_VALUE) {
                                spacingHelper.f = contentInsetRight;
                                spacingHelper.b = contentInsetRight;
                            }
                            // Each icon gets a distinct index: 0 for the back arrow, 1 for
                            // settings and 2 for help.
                            imageView.setOnClickListener(new ToolbarClickListener(this, 0));
                            imageView3.setOnClickListener(new ToolbarClickListener(this, 1));
                            imageView2.setOnClickListener(new ToolbarClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    private final void setCustomTitleTextAppearance(int val) {
        ((TextView) this.binding.P).setTextAppearance(val);
    }

    private final void setHelpIconVisibility(boolean value) {
        ImageView imageView = (ImageView) this.binding.L;
        i.e(imageView, "ivToolbarHelp");
        // 8 is GONE, so a hidden icon also gives up its space in the layout.
        imageView.setVisibility(value ? 0 : 8);
    }

    private final void setSettingsIconVisibility(boolean value) {
        ImageView imageView = (ImageView) this.binding.O;
        i.e(imageView, "ivToolbarSettings");
        imageView.setVisibility(value ? 0 : 8);
    }

    public final void setBackArrowIconVisibility(boolean value) {
        ImageView imageView = (ImageView) this.binding.C;
        i.e(imageView, "ivToolbarBackArrow");
        imageView.setVisibility(value ? 0 : 8);
    }

    public final void setCustomTitle(CharSequence val) {
        ((TextView) this.binding.P).setText(val);
    }

    public final void setSeparatorVisibility(boolean value) {
        // Hidden with GONE rather than INVISIBLE, so the separator takes no height when it is off.
        View view = (View) this.binding.Q;
        i.e(view, "vGraySeparator");
        view.setVisibility(value ? 0 : 8);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The framework title is always cleared, so only the custom title TextView shows text.
        // Callers must use setCustomTitle instead.
        super.setTitle("");
    }
}
