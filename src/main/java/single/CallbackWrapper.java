package single;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Hands a completion-only chain's end to an observer, then runs an action once, whether the chain
 * completed or failed (the chain's "finally"). Only kind 0 is built.
 */
public final class CallbackWrapper implements CompletableObserver {
    public final CompletableObserver observer;
    public final Action onFinally;

    public CallbackWrapper(CompletableObserver observer, Action onFinally, int kind) {
        this.observer = observer;
        this.onFinally = onFinally;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.observer.onSubscribe(disposable);
    }

    @Override
    public final void onComplete() {
        this.observer.onComplete();
        runFinally();
    }

    @Override
    public final void onError(Throwable error) {
        this.observer.onError(error);
        runFinally();
    }

    private void runFinally() {
        try {
            this.onFinally.run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }
}
