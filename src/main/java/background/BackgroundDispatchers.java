package background;

import io.reactivex.rxjava3.schedulers.Schedulers;

import reactive.Dispatcher;

/**
 * The shared background dispatcher of the chains (RxJava 3's io scheduler).
 */
public final class BackgroundDispatchers {
    public static final Dispatcher shared = new Dispatcher(Schedulers.io());

    private BackgroundDispatchers() {
    }
}
