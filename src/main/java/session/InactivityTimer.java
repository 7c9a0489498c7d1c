package session;

import cc.e;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import tb.c_2;

import ui.Logger;

import ui.base.BaseActivity;

import wb.h;

import yb.d_2;

public final class InactivityTimer
{
    public Long lastInteraction = null;
    public c_2 timeoutSubscription = null;
    public BaseActivity activity = null;

    /**
     * Disposes any pending timeout and starts a fresh 180-second one. lastInteraction is cleared
     * so an older pause time is not checked again.
     */
    public final void restartTimer()
    {
        lastInteraction = null;
        c_2 timeoutSubscription = this.timeoutSubscription;
        if (timeoutSubscription != null)
            rb.a_2.a(timeoutSubscription);

        TimeUnit unit = TimeUnit.MILLISECONDS;
        d_2 scheduler = e.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");

        // One-shot timer that fires after 180 seconds
        nb.d_2 observableTimer = new h(Math.max(180_000L, 0L), scheduler);

        c_2 subscribe = new c_2(
                new Logger(1, this),
                sb.a_2.d
        );
        observableTimer.j0(subscribe);
        // Kept so the next restart or onPause can dispose it.
        timeoutSubscription = subscribe;
    }
}
