package app.scheduler;

import android.os.Handler;

import callback.Cancellable;

import common.CommonUtils;

public final class ScheduledRunnable implements Runnable, Cancellable {
    public final Handler handler;
    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        // Removes only posts not yet run; a running task is not interrupted.
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        // Task failures go to reportError instead of propagating directly out of run.
        try {
            this.task.run();
        } catch (Throwable th) {
            CommonUtils.reportError(th);
        }
    }
}
