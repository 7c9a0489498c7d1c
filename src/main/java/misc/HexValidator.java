package misc;

import androidx.fragment.app.FragmentActivity;

import ui.base.BaseActivity;

/**
 * The activation screen's reset before it handles a scan outcome: the progress dialog goes
 * (BaseActivity.hideProgress, as on the scan screen).
 */
public final class HexValidator {
    private HexValidator() {
    }

    public static void reset(FragmentActivity activity) {
        BaseActivity.hideProgress(activity);
    }
}
