package app.reactive;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy holders of the screens' presenters: the initializer runs on the first getValue().
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
