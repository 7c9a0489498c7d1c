package app.scheduler;

import app.reactive.AbstractScheduler;

import errors.ErrorWrapper;

public abstract class SchedulerHolder {
    public static final AbstractScheduler SCHEDULER;

    static {
        HandlerScheduler handlerScheduler;
        try {
            handlerScheduler = AndroidSchedulers.MAIN;
            // A null MAIN fails class initialization with a wrapped error rather than leaving
            // SCHEDULER null.
            if (handlerScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw ErrorWrapper.wrap(th);
        }
        SCHEDULER = handlerScheduler;
    }

    /**
     * Returns the shared main-thread scheduler or throws NullPointerException.
     */
    public static AbstractScheduler getScheduler() {
        AbstractScheduler abstractScheduler = SCHEDULER;
        if (abstractScheduler != null) {
            return abstractScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
