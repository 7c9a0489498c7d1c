package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Has no onComplete, so a stream seen through this interface reports only values and errors.
 */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);
}
