package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import reactive.Dispatcher;

/**
 * The main-thread dispatcher of the chains (RxAndroid's main-thread scheduler).
 */
public final class MainDispatcher {
    private MainDispatcher() {
    }

    public static Dispatcher get() {
        return new Dispatcher(AndroidSchedulers.mainThread());
    }
}
