/*
 * Singleton key under which the continuation interceptor is stored.
 */
package app.coroutine;

public final class ContinuationInterceptorKey implements ContextKey {
    public final static ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
