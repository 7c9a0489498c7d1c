/*
 * Two-argument fold lambda whose behaviour is chosen by mode. Mode 0, used by PLUS_FOLDER, builds
 * a comma-separated string of elements. Any other mode, as in MERGE_FOLDER, merges an element into
 * an accumulated context: it replaces any entry with the same key and pulls a continuation
 * interceptor to the front.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFolder extends Lambda implements Function2 {
    public static final ContextFolder MERGE_FOLDER = new ContextFolder(2, 1);
    public static final ContextFolder PLUS_FOLDER = new ContextFolder(2, 0);

    public final int mode;

    public ContextFolder(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (mode) {
            case 0: {
                String str = (String) acc;
                ContextElement element2 = (ContextElement) element;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // An empty accumulator means this is the first element, so no separator is added:
                // "" then E gives "E", and "E" then F gives "E, F".
                if (str.length() == 0) {
                    return element2.toString();
                }
                return str + ", " + element2;
            }
            default: {
                CoroutineContext context = (CoroutineContext) acc;
                ContextElement element2 = (ContextElement) element;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // The element's key is dropped first, so a new element replaces an older one with
                // the same key instead of sitting beside it.
                CoroutineContext minus = context.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else is left, the element alone is the result and no CombinedContext
                // is built.
                if (minus != emptyCoroutineContext) {
                    ContinuationInterceptorKey key = ContinuationInterceptorKey.INSTANCE;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) minus.get(key);
                    if (interceptor == null) {
                        return new CombinedContext(element2, minus);
                    }
                    // The interceptor is taken out of the rest and becomes the first argument of
                    // the outer CombinedContext, so each merge rebuilds the chain with it in
                    // front.
                    CoroutineContext withoutKey = minus.minusKey(key);
                    if (withoutKey == emptyCoroutineContext) {
                        return new CombinedContext(interceptor, element2);
                    }
                    return new CombinedContext(interceptor, new CombinedContext(element2, withoutKey));
                }
                return element2;
            }
        }
    }
}
