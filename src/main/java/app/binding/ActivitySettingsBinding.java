package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.activity_settings. SettingsActivity fills the fields after inflating; the
 * fields are typed View, so callers cast to the concrete view type.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public View root;
    public View deactivateButton;
    public View neutralCloseButton;
    public View positiveButton;
    public SettingsDetailsBinding infoBinding;
    public View whatIsCronto;
    public View activationStatus;

    @Override
    public final View getRoot() {
        return root;
    }
}
