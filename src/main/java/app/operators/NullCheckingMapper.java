package app.operators;

import app.reactive.FieldArithmetic;

import app.coroutine.ContinuationLike;

import continuation.BaseContinuation;

public final class NullCheckingMapper extends BaseContinuation {
    public NullCheckingMapper(ContinuationLike completion) {
        super(completion);
    }

    /**
     * The result is passed to checkResult and then returned unchanged.
     */
    @Override
    public final Object postProcess(Object result) {
        FieldArithmetic.checkResult(result);
        return result;
    }
}
