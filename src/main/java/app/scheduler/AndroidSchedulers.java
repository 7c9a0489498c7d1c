package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.reactive.AbstractScheduler;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler MAIN;

    static {
        Looper mainLooper = Looper.getMainLooper();
        AbstractScheduler scheduler = SchedulerHolder.SCHEDULER;
        // MAIN posts work to the main looper's thread.
        MAIN = new HandlerScheduler(new Handler(mainLooper));
    }
}
