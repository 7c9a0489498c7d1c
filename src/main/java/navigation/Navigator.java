package navigation;

import android.app.Activity;
import android.content.Intent;

import util.CommonUtils;

/**
 * The activation screen's name for util.CommonUtils.startActivityThenFinish.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void startActivityThenFinish(Activity activity, Intent intent) {
        CommonUtils.startActivityThenFinish(activity, intent);
    }
}
