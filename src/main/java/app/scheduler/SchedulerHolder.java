/*
 * Caches the main-thread scheduler from AndroidSchedulers in a static field; class initialization
 * fails if that scheduler is null.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public abstract class SchedulerHolder {
    public static final Scheduler SCHEDULER;

    static {
        HandlerScheduler handlerScheduler;
        try {
            handlerScheduler = AndroidSchedulers.MAIN;
            if (handlerScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Any failure here, including the null check above, is rethrown through
            // ExceptionHelper.wrapOrThrow.
            throw ExceptionHelper.wrapOrThrow(th);
        }
        SCHEDULER = handlerScheduler;
    }

    /**
     * Returns the cached scheduler, throwing NullPointerException if it is null.
     */
    public static Scheduler getScheduler() {
        Scheduler abstractScheduler = SCHEDULER;
        if (abstractScheduler != null) {
            return abstractScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
