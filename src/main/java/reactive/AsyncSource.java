package reactive;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy holders of the screens' presenters: the initializer runs on the first getValue().
 */
public final class AsyncSource {
    private AsyncSource() {
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
