/*
 * Context entry that also names itself by a ContextKey.
 */
package app.coroutine;

public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
