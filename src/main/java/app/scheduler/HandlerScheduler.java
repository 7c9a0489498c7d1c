/*
 * RxJava scheduler that runs tasks by posting them to one Android Handler; the workers from
 * createWorker share that handler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.reactive.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends io.reactivex.rxjava3.core.Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Scheduler createWorker() {
        return new HandlerWorker(this.handler);
    }

    /**
     * Wraps the task in a ScheduledRunnable, which is also the returned Disposable, so disposing
     * it removes the pending callback.
     */
    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler = this.handler;
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
        Message obtain = Message.obtain(handler, scheduledRunnable);
        // Asynchronous messages are not held back by the looper's synchronization barriers.
        obtain.setAsynchronous(true);
        // The delay becomes whole milliseconds, so a sub-millisecond delay rounds down to zero.
        handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        return scheduledRunnable;
    }
}
