package app.reactive;

import callback.Cancellable;

/**
 * Like Observer, plus onComplete to mark the end of the stream.
 */
public interface ValueObserver {
    void onSubscribe(Cancellable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
