/*
 * Runs once the help video's media is prepared and asks the activity's presenter to reset it. The
 * video then shows its first frame and the play button before the user starts playback.
 */
package app.helpdetails;

import android.media.MediaPlayer;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final HelpDetailsActivity activity;

    public VideoPreparedListener(HelpDetailsActivity helpDetailsActivity) {
        this.activity = helpDetailsActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultValue = HelpDetailsActivity.DEFAULT_VALUE;
        HelpDetailsActivity helpDetailsActivity = this.activity;
        // Throws at once if the activity handed to the constructor was null, before the presenter
        // is reached.
        Intrinsics.checkNotNullParameter(helpDetailsActivity, "this$0");
        helpDetailsActivity.getPresenter().resetVideo();
    }
}
