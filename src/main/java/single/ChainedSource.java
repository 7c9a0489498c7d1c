package single;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

import reactive.AsyncSource;
import reactive.Dispatcher;

/**
 * A completion-only chain built on another, by kind: with a dispatcher, 1 runs the source there
 * (subscribeOn) and 0 delivers its end there (observeOn); with a consumer, 2 runs it on subscribe.
 */
public final class ChainedSource extends AsyncSource {
    public ChainedSource(AsyncSource source, Dispatcher dispatcher, int kind) {
        super(kind == 1 ? source.completable.subscribeOn(dispatcher.scheduler) : source.completable.observeOn(dispatcher.scheduler));
    }

    public ChainedSource(AsyncSource source, Consumer onSubscribe, int kind) {
        super(source.completable.doOnSubscribe(onSubscribe));
    }
}
