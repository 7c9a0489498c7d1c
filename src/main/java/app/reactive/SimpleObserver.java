package app.reactive;

import callback.Cancellable;

/**
 * Callbacks for a source that completes or fails without emitting values.
 */
public interface SimpleObserver {
    void onSubscribe(Cancellable disposable);

    void onComplete();

    void onError(Throwable error);
}
