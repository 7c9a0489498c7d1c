package deferred;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

import chain.ChainStage;

/**
 * The start of a single-result chain: the callable's result (Single.fromCallable). Only kind 2
 * (a single result) is built here.
 */
public final class ActionSource extends ChainStage {
    public ActionSource(int kind, Callable callable) {
        super(Single.fromCallable(callable));
    }
}
