/*
 * Drives the notification screen. start chooses between handing off to the splash screen,
 * processing the payload delivered with the launch, and replaying the newest notification still in
 * the status bar. loadNotification processes a payload: it runs the push handler on an I/O thread,
 * returns to the main thread, and reports to NotificationConsumer callbacks. Their subscription is
 * added to the host container. The inactivity timer restarts before a payload load and after a
 * successful replay.
 */
package app.splash;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity;

import dialog.DialogFactory;

import app.dualmode.ActivationFlow;

import app.flow.FlowPresenter;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import notification.NotificationPayload;

import app.push.PushNotificationHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import callback.DisposableContainer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import session.InactivityTimer;

import ui.Logger;

public final class NotificationPresenter extends FlowPresenter {
    public final InactivityTimer eventTracker;
    /**
     * When true, start sends the user to the splash screen instead of handling a payload or simply
     * finishing.
     */
    public final boolean finishAfter;
    public NotificationPayload intentWrapper;
    public final PushNotificationHandler notificationSource;
    public final boolean showPopup;

    public NotificationPresenter(NotificationView notificationView, boolean z, boolean z2, NotificationPayload notificationPayload, PushNotificationHandler pushNotificationHandler, ActivationFlow activationFlow, InactivityTimer inactivityTimer) {
        super(notificationView, activationFlow);
        Intrinsics.checkNotNullParameter(notificationView, "view");
        Intrinsics.checkNotNullParameter(notificationPayload, "intentWrapper");
        this.finishAfter = z;
        this.showPopup = z2;
        this.intentWrapper = notificationPayload;
        this.notificationSource = pushNotificationHandler;
        this.eventTracker = inactivityTimer;
    }

    public final void loadNotification() {
        String payload = this.intentWrapper.payload;
        // The handler is subscribed on the io scheduler and results arrive on the Android main
        // thread, so the consumers can touch views.
        Single single = this.notificationSource.handleNotification(payload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        NotificationConsumer subscribeConsumer = new NotificationConsumer(this, 0);
        // Runs after success, error or disposal and calls the view's primary action, pairing with
        // the secondary action run on subscribe.
        Action action = () -> this.view.onPrimaryAction();
        NotificationConsumer successConsumer = new NotificationConsumer(this, 1);
        NotificationConsumer errorConsumer = new NotificationConsumer(this, 2);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(successConsumer, errorConsumer);
        // Null pointer exceptions pass through; other failures are rethrown wrapped in one.
        try {
            Single wrapped = single.doFinally(action);
            try {
                wrapped.doOnSubscribe(subscribeConsumer).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                // Fatal throwables are rethrown immediately by throwIfFatal; others are first
                // reported to the RxJavaPlugins error handler.
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            RxJavaPlugins.onError(th2);
            NullPointerException nullPointerException2 = new NullPointerException("subscribeActual failed");
            nullPointerException2.initCause(th2);
            throw nullPointerException2;
        }
        ((DisposableContainer) host).add(observer);
    }

    public final void showOrLoad() {
        // When the payload is flagged foreground it is not loaded. A dialog with the in-app popup
        // title and content is shown instead and kept in progressFragment.
        if (this.intentWrapper.foreground) {
            SplashNotificationActivity splashNotificationActivity = (SplashNotificationActivity) ((NotificationView) this.view);
            (splashNotificationActivity.progressFragment = DialogFactory.create(splashNotificationActivity.getString(R.string.notification_in_app_popup_title),
                    splashNotificationActivity.getString(R.string.notification_in_app_popup_content))).show(splashNotificationActivity.getSupportFragmentManager(), "");
            return;
        }
        // The timer restart happens only on the load path, not when the popup is shown.
        this.eventTracker.restartTimer();
        loadNotification();
    }

    @Override
    public final void start() {
        boolean z = false;
        if (this.intentWrapper.payload.length() > 0) {
            z = true;
        }
        // Non-short-circuit AND: a non-empty payload with finishAfter set opens the splash screen,
        // and the payload is not processed here.
        boolean z2 = z & this.finishAfter;
        NotificationView notificationView = (NotificationView) this.view;
        if (z2) {
            ((SplashNotificationActivity) notificationView).openSplashActivity();
        } else if (this.intentWrapper.payload.length() > 0) {
            showOrLoad();
        } else {
            // With no payload, the newest active status bar notification is replayed by firing its
            // content intent.
            NotificationManager notificationManager = this.intentWrapper.host.getSystemService(NotificationManager.class);
            Intrinsics.checkNotNull(notificationManager);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            Intrinsics.checkNotNullExpressionValue(activeNotifications, "getActiveNotifications(...)");
            StatusBarNotification statusBarNotification = null;
            if (!(activeNotifications.length == 0)) {
                // Pick the most recently posted notification.
                StatusBarNotification statusBarNotification2 = activeNotifications[0];
                int length = activeNotifications.length - 1;
                if (length != 0) {
                    long postTime = statusBarNotification2.getPostTime();
                    if (1 <= length) {
                        int i = 1;
                        while (true) {
                            StatusBarNotification statusBarNotification3 = activeNotifications[i];
                            long postTime2 = statusBarNotification3.getPostTime();
                            if (postTime < postTime2) {
                                statusBarNotification2 = statusBarNotification3;
                                postTime = postTime2;
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                statusBarNotification = statusBarNotification2;
            }
            if (statusBarNotification != null) {
                try {
                    // The notification is cancelled only after its content intent fires. A failure
                    // in either step is logged and ends the screen the same way as having no
                    // notification.
                    statusBarNotification.getNotification().contentIntent.send();
                    notificationManager.cancel(statusBarNotification.getTag(), statusBarNotification.getId());
                } catch (Exception unused) {
                    Logger logger = LoggerHolder.logger;
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    Logger.logError(objArr);
                    if (this.finishAfter) {
                        ((SplashNotificationActivity) notificationView).openSplashActivity();
                        return;
                    } else {
                        ((SplashNotificationActivity) notificationView).finish();
                        return;
                    }
                }
                // On success nothing is finished here; an info entry is logged and the inactivity
                // timer restarts.
                Logger logger2 = LoggerHolder.logger;
                Object[] objArr2 = new Object[0];
                logger2.getClass();
                Logger.logInfo(objArr2);
                this.eventTracker.restartTimer();
                return;
            }
            // No active notification: open the splash screen if finishAfter is set, otherwise just
            // finish.
            if (this.finishAfter) {
                ((SplashNotificationActivity) notificationView).openSplashActivity();
            } else {
                ((SplashNotificationActivity) notificationView).finish();
            }
        }
    }
}
