package com.dorsadex.jemmic.crontosignswiss.shared.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.toolbar: C is the back arrow, L is help, O is settings, P is the title
 * and Q is the separator.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View C;
    public final View L;
    public final View O;
    public final View P;
    public final View Q;

    public ToolbarBinding(ConstraintLayout root, View backArrow, View help, View settings, View title, View separator) {
        this.root = root;
        this.C = backArrow;
        this.L = help;
        this.O = settings;
        this.P = title;
        this.Q = separator;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
