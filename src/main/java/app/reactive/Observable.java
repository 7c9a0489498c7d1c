package app.reactive;

import functions.ValueConsumer;

import java.util.Objects;

import observers.CallbackObserver;

import scheduling.ScheduledObservable;

public abstract class Observable<T> {
    public abstract void subscribeActual(Observer observer);

    public final ScheduledObservable observeOn(SchedulerProvider scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Mode 0 selects observe-on; subscribeOn passes 1 to the same class.
        return new ScheduledObservable(this, scheduler, 0);
    }

    public final void subscribe(Observer observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            FieldArithmetic.checkFatal(error);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(error);
            throw nullPointerException;
        }
    }

    public final ScheduledObservable subscribeOn(SchedulerProvider scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ScheduledObservable(this, scheduler, 1);
    }

    /**
     * Returns the observer so the caller keeps a handle to the subscription.
     */
    public final CallbackObserver subscribeBoth(ValueConsumer onSuccess, ValueConsumer onError) {
        CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
        subscribe(observer);
        return observer;
    }
}
