/*
 * Resume frame for a BlockRunner: the result is stored, the state's sign bit is set, and
 * owner.runBlock is re-entered with a null input and this frame, whose value is returned.
 */
package app.continuation;

import app.coroutine.ContinuationLike;
import app.coroutine.BaseContinuation;

public final class StepContinuation extends BaseContinuation {
    public BlockRunner runner;
    public Object value;
    public Object result;
    public int state;
    public final BlockRunner owner;

    public StepContinuation(BlockRunner owner, ContinuationLike completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.runBlock(null, this);
    }
}
