/*
 * Maps each activation status to three Android resource IDs, a drawable icon, a title string and a
 * background color, fixed per constant and read through getters.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus;

import com.cronto.crontosign.swiss.R;

public enum SettingsActivationStatusType {
    NOT_ACTIVATED(R.drawable.ic_not_activated_device, R.string.settings_status_not_activated_title,
            R.color.settings_not_activated_status),
    /**
     * SINGLE_ACTIVATED and MULTI_ACTIVATED carry identical resources, so the getters alone cannot
     * tell them apart; code that must distinguish them has to compare the constants themselves.
     */
    SINGLE_ACTIVATED(R.drawable.ic_activated_device, R.string.settings_status_activated_title, R.color.settings_activated_status),
    MULTI_ACTIVATED(R.drawable.ic_activated_device, R.string.settings_status_activated_title, R.color.settings_activated_status);

    private final int iconId;

    private final int statusTitleId;

    private final int backgroundColor;

    SettingsActivationStatusType(int iconId, int statusTitleId, int backgroundColor) {
        this.iconId = iconId;
        this.statusTitleId = statusTitleId;
        this.backgroundColor = backgroundColor;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getStatusTitleId() {
        return statusTitleId;
    }
}
