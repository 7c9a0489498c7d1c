package binding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_activation: an empty root; the activation screen's fragments
 * (scan, activation code) are shown over it in android.R.id.content.
 */
public final class ScreenBinding implements ViewBinding {
    public final FrameLayout root;

    public ScreenBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.root;
    }
}
