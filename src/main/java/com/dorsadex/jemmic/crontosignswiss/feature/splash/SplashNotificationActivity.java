/*
 * Handles notification launches for the splash flow through a NotificationPresenter. The launching
 * intent is wrapped in a NotificationPayload before the base onCreate runs. Each later intent
 * replaces the wrapper's intent and is handed to the presenter, and the presenter's flags and the
 * payload then pick the next step. Error dialog callbacks either retry loading the notification or
 * close the activity. openSplashActivity forwards the payload and foreground status to
 * SplashActivity.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.splash;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;

import dialog.ErrorDialogFragment;
import dialog.ErrorDialogListener;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import jc.h;

import app.splash.SplashBinding;

import notification.NotificationPayload;

import app.splash.NotificationPresenter;
import app.splash.NotificationView;

import util.CommonUtils;

public class SplashNotificationActivity extends BaseFlowActivity implements ErrorDialogListener, NotificationView {
    public static final int INITIAL_STATE = 0;

    public NotificationPayload notificationIntentWrapper;

    /**
     * The NotificationPresenter comes from a() on this wrapper, as in getPresenter, the error
     * callbacks and onNewIntent.
     */
    public final Object lazyPresenter = new h(new FactoryLambda(this, 7, new DispatchLambda(8, this)));

    /**
     * May be null; when set, it is dismissed as soon as a new intent arrives.
     */
    public ErrorDialogFragment progressFragment;

    @Override
    public final SplashBinding getBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public final Presenter getPresenter() {
        return (NotificationPresenter) ((h) lazyPresenter).a();
    }

    /**
     * Dismissing the error retries loading the notification; cancelling it instead finishes the
     * activity held as the presenter's view.
     */
    @Override
    public final void onErrorDismissed() {
        ((NotificationPresenter) ((h) lazyPresenter).a()).loadNotification();
    }

    @Override
    public final void onErrorCancelled() {
        NotificationPresenter presenter = (NotificationPresenter) ((h) lazyPresenter).a();
        ((SplashNotificationActivity) presenter.view).finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = this.getIntent();
        notificationIntentWrapper = new NotificationPayload(this, intent);
        super.onCreate(bundle);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A null intent is ignored entirely. getIntent is not updated here; the new intent
            // lives only in the wrapper, and loadCached runs on the wrapper before the presenter
            // receives it.
            notificationIntentWrapper.intent = intent;
            notificationIntentWrapper.loadCached();
            NotificationPresenter presenter = (NotificationPresenter) ((h) lazyPresenter).a();
            NotificationPayload wrapper = notificationIntentWrapper;
            presenter.intentWrapper = wrapper;

            SplashNotificationActivity activity = (SplashNotificationActivity) presenter.view;
            DialogFragment dialog = activity.progressFragment;
            if (dialog != null) {
                dialog.dismiss();
            }

            // The first matching case wins: finishAfter opens SplashActivity. Otherwise an empty
            // payload finishes the activity, and a non-empty one calls loadNotification under
            // showPopup or showOrLoad without it. Example: finishAfter false, showPopup false,
            // payload "" ends in finish().
            if (presenter.finishAfter) {
                activity.openSplashActivity();
            } else if (presenter.showPopup) {
                if (presenter.intentWrapper.payload.length() > 0) {
                    presenter.loadNotification();
                } else {
                    activity.finish();
                }
            } else if (wrapper.payload.length() > 0) {
                presenter.showOrLoad();
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        Intent intent = new Intent(this, ErrorActivity.class)
            .putExtra("error_throwable_extra", throwable)
            .putExtra("redirect_to_home_extra", true);
        startActivity(intent);
        finishAffinity();
    }

    public final void openSplashActivity() {
        // The payload string and the foreground flag travel as extras under the TAG_CACHED_ keys,
        // and the intent goes to CommonUtils.startActivityThenFinish.
        NotificationPayload payload = notificationIntentWrapper;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("TAG_CACHED_NOTIFICATION_CONTENT", payload.payload);
        intent.putExtra("TAG_CACHED_FOREGROUND_STATUS", payload.foreground);
        CommonUtils.startActivityThenFinish(this, intent);
    }
}
