/*
 * Resume frame owned by an s_2 that also keeps a second s_2, a block and a Job; resuming stores
 * the result, sets the state's sign bit and returns owner.s(null, this).
 */
package app.continuation;

import androidx.emoji2.text.s_2;
import app.coroutine.BaseContinuation;
import app.job.Job;

public final class StatefulContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public s_2 stateRef;
    public SuspendBlock block;
    public Job job;
    public final s_2 owner;

    public StatefulContinuation(s_2 owner, BaseContinuation completion) {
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
