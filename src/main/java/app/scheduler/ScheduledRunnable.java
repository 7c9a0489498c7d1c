/*
 * Runnable posted to a Handler that also serves as its Disposable: disposing it takes it out of
 * the handler's queue.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable task;
    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        // Removing the callback stops a run that is still pending, but not one that has already
        // begun.
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void run() {
        // Errors from the task go to RxJavaPlugins.onError instead of spreading on the handler's
        // thread.
        try {
            this.task.run();
        } catch (Throwable th) {
            RxJavaPlugins.onError(th);
        }
    }
}
