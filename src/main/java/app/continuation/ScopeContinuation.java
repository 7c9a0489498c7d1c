/*
 * Resume frame for a ScopeStep that keeps a step, a block, a StateRef, a Sink and a first value
 * between resumes.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.sink.Sink;

public final class ScopeContinuation extends BaseContinuation {
    public ScopeStep step;
    public SuspendBlock block;
    public StateRef stateRef;
    public Sink sink;
    public Object first;
    public Object result;
    public int state;
    public final ScopeStep owner;

    public ScopeContinuation(ScopeStep owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // The step's return value is dropped, so a resume always reports COROUTINE_SUSPENDED to
        // its caller, whatever runStep returned.
        owner.runStep(null, this);
        return app.operators.Operators.COROUTINE_SUSPENDED;
    }
}
