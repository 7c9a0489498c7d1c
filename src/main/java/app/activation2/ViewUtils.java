package app.activation2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The child-view lookup of the activation-code binding, under the name its lines call.
 */
final class ViewUtils {
    private ViewUtils() {
    }

    static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
