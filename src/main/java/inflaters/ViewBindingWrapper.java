package inflaters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import binding.ScreenBinding;

import com.cronto.crontosign.swiss.R;

/**
 * Inflates the activation screen's layout into its binding.
 */
public final class ViewBindingWrapper {
    private ViewBindingWrapper() {
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_activation, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ScreenBinding((FrameLayout) root);
    }
}
