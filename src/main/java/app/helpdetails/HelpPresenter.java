/*
 * Fills the help details screen from one HelpItem when started, and rewinds the video on request.
 * start sets the title and body text, reveals the icon and the secondary button only when the
 * item's flags ask for them, and, when the item names a video resource, loads it by resource URI
 * and shows its container. The prepared listener set here and the completion listener set by the
 * click handler both call resetVideo. As a result, the first frame and the play button show before
 * playback and again after it. The target is cast to HelpDetailsActivity in both methods, so any
 * other HelpView implementation fails there.
 */
package app.helpdetails;

import app.flow.BasePresenter;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPresenter extends BasePresenter {
    /**
     * Non-null, which the constructor checks; only start reads it.
     */
    public final HelpItem helpItem;

    public HelpPresenter(HelpView helpView, HelpItem helpPanelState) {
        super(helpView);
        Intrinsics.checkNotNullParameter(helpView, "view");
        Intrinsics.checkNotNullParameter(helpPanelState, "helpItem");
        this.helpItem = helpPanelState;
    }

    // Rewinds the video to its first frame and shows the play button again.
    public final void resetVideo() {
        HelpView helpView = (HelpView) getTarget();
        ((VideoView) ((HelpDetailsActivity) helpView).getBinding().videoView).seekTo(1);
        ((ImageButton) ((HelpDetailsActivity) helpView).getBinding().eighthView).setVisibility(View.VISIBLE);
    }

    @Override // app.flow.BasePresenter
    public final void start() {
        HelpView helpView = (HelpView) getTarget();
        HelpItem helpPanelState = this.helpItem;
        int titleRes = helpPanelState.titleRes;
        HelpDetailsActivity helpDetailsActivity = (HelpDetailsActivity) helpView;
        helpDetailsActivity.setTitle(titleRes);
        int textRes = helpPanelState.textRes;
        HelpDetailsActivity activity = (HelpDetailsActivity) helpView;
        activity.getBinding().labelView.setText(activity.getString(textRes));
        // start only turns these views on; when a flag is false, the view keeps whatever
        // visibility it already has.
        if (helpPanelState.hasIcon) {
            ((ImageView) ((HelpDetailsActivity) helpView).getBinding().imageView).setVisibility(View.VISIBLE);
        }
        if (helpPanelState.hasButton) {
            ((Button) ((HelpDetailsActivity) helpView).getBinding().secondaryButton).setVisibility(View.VISIBLE);
        }
        // A null videoRes means the item has no video, so the video view gets no URI and its
        // container is left as it is.
        Number number = helpPanelState.videoRes;
        if (number != null) {
            // The URI is built from the resource_uri_format string, filled with the package name
            // and this integer id in that order.
            int intValue = number.intValue();
            ((VideoView) ((HelpDetailsActivity) helpView).getBinding().videoView).setVideoURI(Uri.parse(((HelpDetailsActivity) helpView).getString(R.string.resource_uri_format, activity.getPackageName(), Integer.valueOf(intValue))));
            ((VideoView) ((HelpDetailsActivity) helpView).getBinding().videoView).setOnPreparedListener(new VideoPreparedListener((HelpDetailsActivity) helpView));
            ((FrameLayout) ((HelpDetailsActivity) helpView).getBinding().videoContainer).setVisibility(View.VISIBLE);
        }
    }
}
