package app.continuation;

import app.coroutine.ContinuationLike;

/**
 * Suspend block that is handed one value at a time.
 */
public interface SuspendBlock {
    /**
     * Executes the suspend block.
     *
     * @param input   input value
     * @param cont    continuation for resuming
     * @return computed result or {@code COROUTINE_SUSPENDED}
     */
    Object runBlock(Object input, ContinuationLike cont);
}
