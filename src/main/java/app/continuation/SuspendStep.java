package app.continuation;

import app.coroutine.BaseContinuation;

/**
 * Suspending step driven by a continuation.
 */
public interface SuspendStep {
    /**
     * Executes one step of suspend logic.
     *
     * @param block   block passed to the step
     * @param cont    continuation for resuming
     * @return computed result or {@code COROUTINE_SUSPENDED}
     */
    Object runStep(SuspendBlock block, BaseContinuation cont);
}
