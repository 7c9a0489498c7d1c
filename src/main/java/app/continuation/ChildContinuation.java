/*
 * Resume frame for a ScopeBlock: each resume stores the incoming result, flags the state, then
 * re-enters owner.runBlock with a null input and this frame, returning that call's result.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.coroutine.ContinuationLike;

public final class ChildContinuation extends BaseContinuation {
    public ScopeBlock block;
    public Object result;
    public int state;
    public Object value;
    public final ScopeBlock owner;

    public ChildContinuation(ScopeBlock owner, ContinuationLike completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower state bits are kept.
        state |= Integer.MIN_VALUE;
        return owner.runBlock(null, this);
    }
}
