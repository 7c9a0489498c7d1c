package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Like Observer, plus onComplete to mark the end of the stream.
 */
public interface ValueObserver {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
