/*
 * Controls the splash screen's timing and routing. resume waits a fixed delay, or none once
 * immediate is set, then on the main thread marks immediate and runs SplashRunnable's routing
 * step. That step may show the update screen, load the pending notification code, or route onward.
 * Subscriptions are added to the host container.
 */
package app.splash;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import callback.DisposableContainer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dualmode.ActivationFlow;

import app.flow.FlowPresenter;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationPayload;

import app.updateprefs.UpdatePrefs;

import app.push.PushNotificationHandler;

public final class SplashPresenter extends FlowPresenter {
    /** How long the splash shows before it routes. */
    public static final long SPLASH_DELAY_MS = 1000L;
    /**
     * Set after the first delay completes, or by continueStartup, so later resumes route without
     * waiting.
     */
    public boolean immediate;
    /**
     * Taken from the launch payload. SplashRunnable clears it to an empty string after one load
     * attempt.
     */
    public String pendingCode;
    public final PushNotificationHandler repository;
    /**
     * Read by SplashRunnable for the update-shown flag.
     */
    public final UpdatePrefs preferences;

    public SplashPresenter(SplashView splashView, ActivationFlow activationFlow, NotificationPayload notificationPayload, PushNotificationHandler pushNotificationHandler, UpdatePrefs updatePrefs) {
        super(splashView, activationFlow);
        Intrinsics.checkNotNullParameter(splashView, "view");
        Intrinsics.checkNotNullParameter(notificationPayload, "notificationIntentWrapper");
        this.repository = pushNotificationHandler;
        this.preferences = updatePrefs;
        this.pendingCode = notificationPayload.payload;
    }

    public final void loadPendingNotification() {
        // The handler runs on io and callbacks arrive on the main thread. SplashConsumer roles 0,
        // 1 and 2 handle subscribe, success and error.
        Single single = this.repository.handleNotification(this.pendingCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SplashConsumer subscribeConsumer = new SplashConsumer(this, 0);
        Disposable observer = single.doOnSubscribe(subscribeConsumer).subscribe(new SplashConsumer(this, 1), new SplashConsumer(this, 2));
        ((DisposableContainer) host).add(observer);
    }

    /**
     * Called when the update screen returns: the next resume continues without the delay.
     */
    public final void continueStartup() {
        this.immediate = true;
    }

    @Override
    public final void resume() {
        Completable source;
        // Example: on the first resume immediate is false, so a 1000 ms timer runs on the
        // computation scheduler. Once it completes, immediate becomes true and the next resume
        // completes at once.
        if (this.immediate) {
            source = Completable.complete();
        } else {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(timeUnit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            source = Completable.timer(SPLASH_DELAY_MS, timeUnit, scheduler);
        }
        Completable subscribed = source.subscribeOn(Schedulers.io());
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        SplashRunnable splashRunnable = new SplashRunnable(this, 0);
        SplashRunnable splashRunnable2 = new SplashRunnable(this, 1);
        Disposable observer;
        // Null pointer exceptions pass through; other failures are reported and rethrown wrapped in one.
        try {
            // doOnComplete sits upstream of subscribe, so immediate is set before the routing
            // action runs.
            Completable wrapped = subscribed.observeOn(observeScheduler).doOnComplete(splashRunnable);
            try {
                observer = wrapped.subscribe(splashRunnable2);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                // throwIfFatal rethrows fatal throwables such as virtual machine errors before
                // anything is reported to RxJavaPlugins.
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            RxJavaPlugins.onError(th2);
            NullPointerException nullPointerException2 = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException2.initCause(th2);
            throw nullPointerException2;
        }
        ((DisposableContainer) host).add(observer);
    }
}
