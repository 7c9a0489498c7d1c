/*
 * Callback that exposes its context and resumes with a result value.
 */
package app.coroutine;

public interface ContinuationLike<T> {
    CoroutineContext getContext();

    void resumeWith(Object value);
}
