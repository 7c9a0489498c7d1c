/*
 * Routes clicks on the help details screen by an action code fixed at construction. Code 0 starts
 * the settings screen, 1 hands a back press to the screen's dispatcher, and any other value hides
 * the play button and title, starts the video and registers a completion listener. Every branch
 * reaches the screen through the presenter's target rather than through the stored activity
 * itself.
 */
package app.helpdetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;

public final class HelpClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for settings, 1 for back, and every other value, including
     * negatives, for video playback.
     */
    public final int action;
    public final HelpDetailsActivity activity;

    public HelpClickListener(HelpDetailsActivity helpDetailsActivity, int action) {
        this.action = action;
        this.activity = helpDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        HelpDetailsActivity helpDetailsActivity = this.activity;
        // 0 opens the settings, 1 goes back, anything else plays the help video
        switch (action) {
            case 0: {
                int defaultValue = HelpDetailsActivity.DEFAULT_VALUE;
                Context context = (HelpDetailsActivity) helpDetailsActivity.getPresenter().getTarget();
                // Dereferences the context so that a null target throws here, before the intent is
                // built.
                context.getClass();
                Intent intent = new Intent(context, (Class<?>) SettingsActivity.class);
                // An open settings screen is brought to the front instead of starting a
                // new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
                return;
            }
            case 1: {
                int defaultValue = HelpDetailsActivity.DEFAULT_VALUE;
                HelpDetailsActivity target = (HelpDetailsActivity) helpDetailsActivity.getPresenter().getTarget();
                // Goes through the dispatcher, so any registered back callbacks run before the
                // activity's default back handling.
                target.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int defaultValue = HelpDetailsActivity.DEFAULT_VALUE;
                HelpDetailsActivity target = (HelpDetailsActivity) helpDetailsActivity.getPresenter().getTarget();
                ((ImageButton) target.getBinding().eighthView).setVisibility(View.GONE);
                ((FrameLayout) target.getBinding().titleView).setVisibility(View.GONE);
                ((VideoView) target.getBinding().videoView).start();
                VideoView videoView = (VideoView) target.getBinding().videoView;
                // The listener is set again on every play and replaces any earlier one; when
                // playback ends it calls resetVideo, which shows the play button again for the
                // next run.
                videoView.setOnCompletionListener(new VideoCompletionListener(target));
                return;
            }
        }
    }
}
