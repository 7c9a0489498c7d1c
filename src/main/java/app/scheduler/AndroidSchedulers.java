/*
 * Holds the scheduler that posts work to the main thread, built once from a Handler on the main
 * Looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler MAIN;

    static {
        Looper mainLooper = Looper.getMainLooper();
        Scheduler scheduler = SchedulerHolder.SCHEDULER;
        MAIN = new HandlerScheduler(new Handler(mainLooper));
    }
}
