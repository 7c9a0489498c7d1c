package app.common;

import android.content.Intent;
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

    /**
     * Opens nextClass and finishes the current screen, so back does not return to it (as
     * util.CommonUtils.navigateToActivity does for a BaseFlowActivity).
     */
    public static void navigateToActivity(android.app.Activity activity, Class<?> nextClass) {
        activity.startActivity(new Intent(activity, nextClass));
        activity.finish();
    }
}
