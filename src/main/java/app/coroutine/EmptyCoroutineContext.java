/*
 * Singleton context with no elements. Each operation returns its identity result, so it acts as
 * the neutral value when contexts are combined or reduced.
 */
package app.coroutine;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    /**
     * Adding anything to the empty context yields that other context itself, so empty plus X is X.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * With nothing to visit, the initial value comes back and the operation is never called.
     */
    @Override
    public final <R> R fold(R r, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        return r;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }
}
