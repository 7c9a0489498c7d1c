/*
 * Inactivity countdown that sends the stored activity to its restart check after 180 seconds.
 * restartTimer disposes any pending subscription and schedules a single RxJava timer on the
 * computation scheduler. BaseActivity sets activity and lastInteraction, and disposes
 * timeoutSubscription on pause.
 */
package session;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ui.base.BaseActivity;

public final class InactivityTimer
{
    public Long lastInteraction = null;
    public Disposable timeoutSubscription = null;
    public BaseActivity activity = null;

    public final void restartTimer()
    {
        // Drops the time saved by onPause, so a later resume only checks a gap recorded after this
        // restart.
        lastInteraction = null;
        // Disposing the previous subscription first leaves one pending countdown after each call.
        Disposable timeoutSubscription = this.timeoutSubscription;
        if (timeoutSubscription != null)
            timeoutSubscription.dispose();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");

        // One-shot timer that fires after 180 seconds
        Observable<Long> observableTimer = Observable.timer(Math.max(180_000L, 0L), unit, scheduler);

        // The callback reads activity when it fires, so it acts on whichever activity was stored
        // last and does nothing while activity is null.
        Disposable subscribe = observableTimer.subscribe(
                tick -> { if (activity != null) activity.redirectToRestart(); },
                Functions.ON_ERROR_MISSING
        );
        this.timeoutSubscription = subscribe;
    }
}
