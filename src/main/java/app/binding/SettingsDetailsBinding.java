package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen's information block (cl_settings_info): the app version, device,
 * language and OS rows.
 */
public final class SettingsDetailsBinding implements ViewBinding {
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final View appVersionItem;
    public final View deviceItem;
    public final View languageItem;
    public final View osItem;

    public SettingsDetailsBinding(ConstraintLayout rootLayout, View appVersionItem, View deviceItem, View languageItem, View osItem, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.appVersionItem = appVersionItem;
        this.deviceItem = deviceItem;
        this.languageItem = languageItem;
        this.osItem = osItem;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
