package app.reactive;

import callback.Cancellable;

/**
 * Has no onComplete, so a stream seen through this interface reports only values and errors.
 */
public interface Observer {
    void onSubscribe(Cancellable disposable);

    void onNext(Object value);

    void onError(Throwable error);
}
