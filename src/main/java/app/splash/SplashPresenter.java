package app.splash;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dualmode.ActivationFlow;

import app.flow.FlowPresenter;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationPayload;

import app.updateprefs.UpdatePrefs;

import app.push.PushNotificationHandler;

public final class SplashPresenter extends FlowPresenter {
    public boolean immediate;
    /**
     * Starts as the notification payload and is emptied by SplashRunnable once handled. It must
     * not be null, since its length is read.
     */
    public String pendingCode;
    public final PushNotificationHandler repository;
    public final UpdatePrefs preferences;

    public SplashPresenter(SplashView splashView, ActivationFlow activationFlow, NotificationPayload notificationPayload, PushNotificationHandler pushNotificationHandler, UpdatePrefs updatePrefs) {
        Intrinsics.f(splashView, "view");
        Intrinsics.f(notificationPayload, "notificationIntentWrapper");
        super(splashView, activationFlow);
        this.repository = pushNotificationHandler;
        this.preferences = updatePrefs;
        this.pendingCode = notificationPayload.payload;
    }

    public final void loadPendingNotification() {
        // pendingCode is read at call time, so clearing it right after this call does not affect
        // the load.
        xb.e single = this.repository.handleNotification(this.pendingCode).e(cc.e.b).a(mb.b_2.a());
        SplashConsumer subscribeConsumer = new SplashConsumer(this, 0);
        tb.a_2 observer = new xb.b_2(single, 2, subscribeConsumer).b(new SplashConsumer(this, 1), new SplashConsumer(this, 2));
        ((ob.a_2) host).a(observer);
    }

    @Override
    public final void resume() {
        nb.a_2 source;
        // Once immediate is set, later resumes use the immediate source instead of the timed one.
        if (this.immediate) {
            source = ub.b_2.a;
        } else {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            yb.d_2 scheduler = cc.e.a;
            Objects.requireNonNull(timeUnit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            source = new ub.c_2(scheduler);
        }
        nb.a_2 subscribed = source.R(cc.e.b);
        nb.h observeScheduler = mb.b_2.a();
        SplashRunnable splashRunnable = new SplashRunnable(this, 0);
        // Type 0 sets immediate. Type 1 chooses between the update screen, the pending
        // notification and continuing the flow.
        SplashRunnable splashRunnable2 = new SplashRunnable(this, 1);
        tb.a_2 observer = new tb.a_2(sb.a_2.d, 0, splashRunnable2);
        // Null pointer exceptions pass through; other failures are reported and rethrown wrapped in one.
        try {
            ub.a_2 wrapped = new ub.a_2(observer, splashRunnable, 0);
            try {
                subscribed.P(new ub.d_2(wrapped, observeScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                nb.d_2.m0(th);
                eb.a_2.i0(th);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th2) {
            nb.d_2.m0(th2);
            eb.a_2.i0(th2);
            NullPointerException nullPointerException2 = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException2.initCause(th2);
            throw nullPointerException2;
        }
        ((ob.a_2) host).a(observer);
    }
}
