package threading;

import android.os.Looper;

import app.reactive.FieldArithmetic;

/**
 * Guards of the dual-mode queries: the data store must be initialised, and some calls belong on
 * the main thread.
 */
public class ThreadChecker {
    protected ThreadChecker() {
    }

    public static void checkInitialized() {
        if (!FieldArithmetic.dataStoreReady) {
            throw new IllegalStateException("DataStore is not initialized");
        }
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
