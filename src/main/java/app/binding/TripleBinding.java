package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout whose root holds three looked-up child views. layoutVariant tells which
 * layout it was created for; the root is the same for every variant.
 */
public final class TripleBinding implements ViewBinding {
    public final int layoutVariant;
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public TripleBinding(View root, View firstView, View secondView, View thirdView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
