package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout whose root holds two looked-up child views, C and L (the names its callers
 * read). layoutVariant tells which layout it was created for; the root is the same for every variant.
 */
public final class PairBinding implements ViewBinding {
    public final int layoutVariant;
    public final View root;
    public final View C;
    public final View L;

    public PairBinding(View root, View first, View second, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.C = first;
        this.L = second;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
