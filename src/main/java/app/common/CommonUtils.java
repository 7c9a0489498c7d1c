package app.common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View helpers of the screens' bindings.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The child of rootView with this id, or null (the bindings name the missing id).
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
