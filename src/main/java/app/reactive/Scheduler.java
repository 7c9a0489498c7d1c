package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler extends io.reactivex.rxjava3.core.Scheduler.Worker {
    public abstract Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit);

    /**
     * Runs the task with zero delay. The returned Disposable is dropped, so the task cannot be
     * cancelled through this call.
     */
    public void scheduleTask(Runnable task) {
        schedule(task, 0L, TimeUnit.NANOSECONDS);
    }
}
