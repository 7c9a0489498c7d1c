/*
 * Resume frame for an OwnerStep; resuming stores the result, sets the state's sign bit and returns
 * owner.runStep called with a null block and this frame.
 */
package app.continuation;

import app.coroutine.BaseContinuation;

public final class OwnerContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public Object value;
    public SuspendBlock block;
    public final OwnerStep owner;

    public OwnerContinuation(OwnerStep owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.runStep(null, this);
    }
}
