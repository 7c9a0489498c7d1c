/*
 * Keyed set of elements that can be folded over, looked up, reduced by key and combined.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
