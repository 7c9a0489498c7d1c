/*
 * A toolbar that draws its own inflated layout in place of the platform title: a back arrow, help
 * and settings icons, a custom title and a gray separator. The constructor inflates
 * R.layout.toolbar, checks the children in a fixed order and builds the binding. It then reads the
 * JemmicToolbar attributes, taking defaults from toolbarStyle, to set the title, the title
 * appearance and which icons show. Each of the three icons gets a ToolbarClickListener with its
 * own index. setTitle is overridden so the built-in title stays empty and text appears only
 * through setCustomTitle.
 */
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

import androidx.viewbinding.ViewBindings;

import listener.ToolbarClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class JemmicToolbar extends Toolbar {

    public static final int DEFAULT_FLAGS = 0;
    public final ToolbarBinding binding;

    public JemmicToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added, so the ConstraintLayout becomes a
        // single child and serves as the root for all the child lookups below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.toolbar, this, false);
        addView(inflate);
        // missingId moves ahead before each lookup, so the thrown message names the first child
        // that is absent.
        int missingId = R.id.iv_toolbar_back_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_toolbar_back_arrow);
        if (imageView != null) {
            missingId = R.id.iv_toolbar_help;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_toolbar_help);
            if (imageView2 != null) {
                missingId = R.id.iv_toolbar_settings;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_toolbar_settings);
                if (imageView3 != null) {
                    missingId = R.id.tv_toolbar_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_toolbar_title);
                    if (textView != null) {
                        missingId = R.id.v_gray_separator;
                        View separatorView = ViewBindings.findChildViewById(inflate, R.id.v_gray_separator);
                        if (separatorView != null) {
                            this.binding = new ToolbarBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, textView, separatorView);
                            // The default style attribute toolbarStyle lets a theme supply values
                            // the XML leaves out. A defStyleRes of 0 adds no further fallback
                            // style.
                            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.JemmicToolbar, R.attr.toolbarStyle, 0);
                            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
                            try {
                                CharSequence text = typedArrayObtainStyledAttributes.getText(1);
                                int resourceId = typedArrayObtainStyledAttributes.getResourceId(2, R.style.ToolbarTitleAppearance);
                                // Defaults when unset: back arrow hidden, settings shown, help
                                // hidden and title appearance ToolbarTitleAppearance. A missing
                                // title gives null.
                                boolean showBackArrow = typedArrayObtainStyledAttributes.getBoolean(0, false);
                                boolean showSettings = typedArrayObtainStyledAttributes.getBoolean(4, true);
                                boolean showHelp = typedArrayObtainStyledAttributes.getBoolean(3, false);
                                setCustomTitle(text);
                                setCustomTitleTextAppearance(resourceId);
                                setBackArrowIconVisibility(showBackArrow);
                                setSettingsIconVisibility(showSettings);
                                setHelpIconVisibility(showHelp);
                            } finally {
                                // Recycled in finally, so the TypedArray is released even if a
                                // setter throws.
                                typedArrayObtainStyledAttributes.recycle();
                            }
                            // Drop the start inset and keep only the right inset.
                            int contentInsetRight = getContentInsetRight();
                            // Integer.MIN_VALUE marks an unset inset; the right inset then keeps
                            // its current value.
                            setContentInsetsAbsolute(0, contentInsetRight);
                            // Each icon gets its own listener instance with a distinct index: 0
                            // for the back arrow, 1 for settings and 2 for help.
                            imageView.setOnClickListener(new ToolbarClickListener(this, 0));
                            imageView3.setOnClickListener(new ToolbarClickListener(this, 1));
                            imageView2.setOnClickListener(new ToolbarClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The resource name comes from the inflated
        // view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    private final void setCustomTitleTextAppearance(int val) {
        ((TextView) this.binding.P).setTextAppearance(val);
    }

    private final void setHelpIconVisibility(boolean value) {
        ImageView imageView = (ImageView) this.binding.L;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivToolbarHelp");
        // Visibility 0 is VISIBLE and 8 is GONE, so a hidden icon takes no layout space.
        imageView.setVisibility(value ? 0 : 8);
    }

    private final void setSettingsIconVisibility(boolean value) {
        // Settings, like help, is set only from attributes during construction.
        ImageView imageView = (ImageView) this.binding.O;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivToolbarSettings");
        imageView.setVisibility(value ? 0 : 8);
    }

    /**
     * Public, so screens can show or hide the back arrow after construction.
     */
    public final void setBackArrowIconVisibility(boolean value) {
        ImageView imageView = (ImageView) this.binding.C;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivToolbarBackArrow");
        imageView.setVisibility(value ? 0 : 8);
    }

    public final void setCustomTitle(CharSequence val) {
        ((TextView) this.binding.P).setText(val);
    }

    /**
     * No attribute controls the separator, so it keeps the layout's own visibility until this is
     * called.
     */
    public final void setSeparatorVisibility(boolean value) {
        View view = (View) this.binding.Q;
        Intrinsics.checkNotNullExpressionValue(view, "vGraySeparator");
        view.setVisibility(value ? 0 : 8);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Whatever title is passed, the built-in Toolbar title is set to empty so it never draws
        // beside tv_toolbar_title. Use setCustomTitle to show text.
        super.setTitle("");
    }
}
