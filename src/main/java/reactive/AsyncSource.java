package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy holders of the screens' presenters: the initializer runs on the first getValue().
 * An instance is a completion-only chain (an RxJava 3 Completable) that an observer subscribes to.
 */
public class AsyncSource {
    public final Completable completable;

    public AsyncSource(Completable completable) {
        this.completable = completable;
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public final <T extends CompletableObserver> T subscribeWith(T observer) {
        this.completable.subscribe(observer);
        return observer;
    }
}
