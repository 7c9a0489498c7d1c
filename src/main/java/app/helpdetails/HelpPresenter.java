package app.helpdetails;

import app.flow.BasePresenter;

import android.net.Uri;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the help details screen from one HelpPanelState. Every view access casts the target to
 * HelpDetailsActivity, so any other HelpView fails with a class cast.
 */
public final class HelpPresenter extends BasePresenter {
    public final HelpItem helpItem;

    public HelpPresenter(HelpView helpView, HelpItem helpPanelState) {
        super(helpView);
        Intrinsics.checkNotNullParameter(helpView, "view");
        Intrinsics.checkNotNullParameter(helpPanelState, "helpItem");
        this.helpItem = helpPanelState;
    }

    // Rewinds the video to its first frame and shows the play button again.
    public final void resetVideo() {
        HelpView helpView = (HelpView) target;
        ((VideoView) ((HelpDetailsActivity) helpView).binding.focusAnchor).seekTo(1);
        ((ImageButton) ((HelpDetailsActivity) helpView).binding.leftSunMakesCodeAnchor).setVisibility(0);
    }

    @Override // app.flow.BasePresenter
    public final void start() {
        HelpView helpView = (HelpView) target;
        HelpItem helpPanelState = this.helpItem;
        int titleRes = helpPanelState.getTitleId();
        HelpDetailsActivity helpDetailsActivity = (HelpDetailsActivity) helpView;
        helpDetailsActivity.setTitle(titleRes);
        int textRes = helpPanelState.getContentId();
        HelpDetailsActivity activity = (HelpDetailsActivity) helpView;
        activity.binding.declineButton.setText(activity.getString(textRes));
        // The icon and the primary button are only ever made visible here, never hidden. A false
        // flag leaves them as they already are.
        if (helpPanelState.isShowIcon()) {
            ((ImageView) ((HelpDetailsActivity) helpView).binding.leftRightAnchor).setVisibility(0);
        }
        if (helpPanelState.isShowSettingsButton()) {
            ((Button) ((HelpDetailsActivity) helpView).binding.topAnchor).setVisibility(0);
        }
        Number number = helpPanelState.getVideoId();
        // A null videoRes means the panel has no video. No URI or listener is set, and the
        // container's visibility is left untouched.
        if (number != null) {
            int intValue = number.intValue();
            ((VideoView) ((HelpDetailsActivity) helpView).binding.focusAnchor).setVideoURI(Uri.parse(((HelpDetailsActivity) helpView).getString(R.string.resource_uri_format, activity.getPackageName(), Integer.valueOf(intValue))));
            ((VideoView) ((HelpDetailsActivity) helpView).binding.focusAnchor).setOnPreparedListener(new VideoPreparedListener((HelpDetailsActivity) helpView));
            ((FrameLayout) ((HelpDetailsActivity) helpView).binding.keyBackground).setVisibility(0);
        }
    }
}
