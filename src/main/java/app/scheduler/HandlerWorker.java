/*
 * Worker that posts tasks to a Handler and keeps a disposed flag, so cancelling the worker drops
 * all of its pending tasks at once.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.reactive.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler {
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        // Once the worker is disposed, new tasks are not posted and a no-op disposable is
        // returned.
        if (this.disposed) {
            return empty;
        }
        Handler handler = this.handler;
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
        Message obtain = Message.obtain(handler, scheduledRunnable);
        // Each message is tagged with this worker, so dispose can remove every pending message of
        // this worker by that token in one call.
        obtain.obj = this;
        obtain.setAsynchronous(true);
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        // The flag is checked again because dispose may run between the first check and the send;
        // in that case the callback just posted is removed.
        if (!this.disposed) {
            return scheduledRunnable;
        }
        this.handler.removeCallbacks(scheduledRunnable);
        return empty;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
