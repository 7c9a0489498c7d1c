/*
 * Resume frame for the static Reflection.dispatch: resuming records the result in value rather
 * than a result field, sets the state's sign bit, and calls dispatch with a null first argument
 * and this frame.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.scope.ScopeHolder;

public final class DispatchContinuation extends BaseContinuation {
    public ScopeHolder holder;
    public DispatchState dispatchState;
    public Object value;
    public int state;

    public DispatchContinuation(app.coroutine.ContinuationLike completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        state |= Integer.MIN_VALUE;
        return Reflection.dispatch(null, this);
    }
}
