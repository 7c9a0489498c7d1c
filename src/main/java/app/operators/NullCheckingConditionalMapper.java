package app.operators;

import app.coroutine.ContinuationLike;

import app.reactive.FieldArithmetic;

import continuation.ContextContinuation;

import app.coroutine.i;

public final class NullCheckingConditionalMapper extends ContextContinuation {
    public NullCheckingConditionalMapper(ContinuationLike completion, i context) {
        super(completion, context);
    }

    @Override
    public final Object postProcess(Object result) {
        FieldArithmetic.checkResult(result);
        return result;
    }
}
