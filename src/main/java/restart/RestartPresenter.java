package restart;

import android.app.Activity;
import android.content.Intent;

import app.flow.BasePresenter;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;

/**
 * Restarts the app from the splash screen in a fresh task, so nothing of the timed-out session
 * stays on the back stack.
 */
public final class RestartPresenter extends BasePresenter {
    public RestartPresenter(RestartView view) {
        super(view);
    }

    @Override
    public void start() {
        Activity activity = (Activity) this.target;
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
