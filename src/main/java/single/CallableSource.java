package single;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.Callable;

import reactive.AsyncSource;
import reactive.Dispatcher;

/**
 * The start of a completion-only chain: the callable runs, its result is dropped
 * (Completable.fromCallable). Only kind 0 (completion only) is built here.
 */
public final class CallableSource extends AsyncSource {
    public CallableSource(int kind, Callable callable) {
        super(Completable.fromCallable(callable));
    }

    public final ChainedSource runOn(Dispatcher dispatcher) {
        return new ChainedSource(this, dispatcher, 1);
    }
}
