/*
 * Resume frame for Reflection.handleFailure, which is re-entered with three null arguments and
 * this frame after the resume result is stored and the state's sign bit is set.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.coroutine.ContinuationLike;

public final class FailureContinuation extends BaseContinuation {
    public Throwable throwable;
    public Object result;
    public int state;

    public FailureContinuation(ContinuationLike completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return Reflection.handleFailure(null, null, null, this);
    }
}
