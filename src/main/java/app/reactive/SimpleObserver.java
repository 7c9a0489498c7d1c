package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Callbacks for a source that completes or fails without emitting values.
 */
public interface SimpleObserver {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable error);
}
