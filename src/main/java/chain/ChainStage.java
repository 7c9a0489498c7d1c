package chain;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import observers.ResultObserver;

import reactive.Dispatcher;

/**
 * One stage of a single-result chain (an RxJava 3 Single): where it runs, where its result is
 * delivered, and its subscription.
 */
public class ChainStage {
    public final Single single;

    public ChainStage(Single single) {
        this.single = single;
    }

    public final ChainStage runOn(Dispatcher dispatcher) {
        return new ChainStage(this.single.subscribeOn(dispatcher.scheduler));
    }

    public final ChainStage deliverOn(Dispatcher dispatcher) {
        return new ChainStage(this.single.observeOn(dispatcher.scheduler));
    }

    public final ResultObserver subscribe(Consumer onSuccess, Consumer onError) {
        return new ResultObserver(this.single.subscribe(onSuccess, onError));
    }
}
