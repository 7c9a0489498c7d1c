/*
 * Runs when the help video finishes and asks the activity's presenter to reset it. The video then
 * returns to its start and the play button reappears for another run.
 */
package app.helpdetails;

import android.media.MediaPlayer;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final HelpDetailsActivity activity;

    public VideoCompletionListener(HelpDetailsActivity helpDetailsActivity) {
        this.activity = helpDetailsActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int defaultValue = HelpDetailsActivity.DEFAULT_VALUE;
        HelpDetailsActivity helpDetailsActivity = this.activity;
        // Throws at once if the activity handed to the constructor was null, before the presenter
        // is reached.
        Intrinsics.checkNotNullParameter(helpDetailsActivity, "this$0");
        helpDetailsActivity.getPresenter().resetVideo();
    }
}
