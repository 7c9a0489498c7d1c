/*
 * Resume frame for the static Reflection.process, holding slots for a block, an Outcome, a Failure
 * and a flag; resuming stores the result, sets the state's sign bit and calls process with null,
 * null, false and this frame.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.coroutine.ContinuationLike;
import app.outcome.Failure;
import app.outcome.Outcome;

public final class ProcessContinuation extends BaseContinuation {
    public SuspendBlock block;
    public Outcome outcome;
    public Failure failure;
    public boolean flag;
    public Object result;
    public int state;

    public ProcessContinuation(ContinuationLike completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return Reflection.process(null, null, false, this);
    }
}
