/*
 * Resume frame for a TaggedHolder that keeps a Job slot next to the stored result; each resume
 * sets the state's sign bit before returning owner.runStep called with a null block and this
 * frame.
 */
package app.continuation;

import app.coroutine.BaseContinuation;
import app.dispatch.TaggedHolder;
import app.job.Job;

public final class OwnerResumeContinuation extends BaseContinuation {
    public Job job;
    public Object result;
    public int state;
    public final TaggedHolder owner;

    public OwnerResumeContinuation(TaggedHolder owner, BaseContinuation completion) {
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
