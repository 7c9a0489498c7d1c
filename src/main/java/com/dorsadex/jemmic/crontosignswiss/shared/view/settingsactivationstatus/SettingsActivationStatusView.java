package com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cronto.crontosign.swiss.R;

/**
 * The settings screen's activation status box: an icon, a title and a hint on a background whose
 * colour tells the status.
 */
public final class SettingsActivationStatusView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView hintView;

    public SettingsActivationStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_settings_activation_status, this);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        iconView = findViewById(R.id.iv_activation_status_icon);
        titleView = findViewById(R.id.tv_activation_status_title);
        hintView = findViewById(R.id.tv_activation_status_hint);
        setActivationType(SettingsActivationStatusType.NOT_ACTIVATED);
    }

    /** Clears the hint; the settings presenter sets it again for the activated states. */
    public final void setActivationType(SettingsActivationStatusType type) {
        iconView.setImageResource(type.getIconId());
        titleView.setText(type.getStatusTitleId());
        hintView.setText(null);
        setBackgroundColor(getContext().getColor(type.getBackgroundColor()));
    }

    public final void setActivationHintText(String hint) {
        hintView.setText(hint);
    }
}
