package app.reactive;

import callback.Cancellable;

import java.util.concurrent.TimeUnit;

import tasks.ScheduledTask;

public abstract class Scheduler implements Cancellable {
    public abstract Cancellable schedule(Runnable runnable, long delay, TimeUnit timeUnit);

    /**
     * Runs the task with zero delay. The returned Cancellable is dropped, so the task cannot be
     * cancelled through this call.
     */
    public void scheduleTask(ScheduledTask task) {
        schedule(task, 0L, TimeUnit.NANOSECONDS);
    }
}
