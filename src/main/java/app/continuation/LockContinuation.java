/*
 * Resume frame whose owner is an s_2: on resume it keeps the result, sets the state's sign bit and
 * returns whatever owner.s gives for a null first argument and this frame.
 */
package app.continuation;

import androidx.emoji2.text.s_2;
import app.coroutine.BaseContinuation;

public final class LockContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public ScopeBlock block;
    public final s_2 owner;

    public LockContinuation(s_2 owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.s(null, this);
    }
}
