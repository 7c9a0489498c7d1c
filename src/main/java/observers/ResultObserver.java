package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/**
 * The subscription of a chain, as the presenters keep it. Built from a subscribed single, or
 * (kind 0) as the observer of a completable: an error consumer and a completion action.
 */
public final class ResultObserver implements CompletableObserver, Disposable {
    public final Disposable subscription;

    public ResultObserver(Disposable subscription) {
        this.subscription = subscription;
    }

    public ResultObserver(Consumer onError, int kind, Action onComplete) {
        this.subscription = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((CompletableObserver) this.subscription).onSubscribe(disposable);
    }

    @Override
    public final void onComplete() {
        ((CompletableObserver) this.subscription).onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        ((CompletableObserver) this.subscription).onError(error);
    }

    @Override
    public final void dispose() {
        this.subscription.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.isDisposed();
    }
}
