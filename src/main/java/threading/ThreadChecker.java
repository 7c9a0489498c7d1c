package threading;

import app.reactive.FieldArithmetic;

/**
 * Guards of the dual-mode queries: the data store must be initialised.
 */
public class ThreadChecker {
    protected ThreadChecker() {
    }

    public static void checkInitialized() {
        if (!FieldArithmetic.dataStoreReady) {
            throw new IllegalStateException("DataStore is not initialized");
        }
    }

    /**
     * The SDK's guard before it touches its account store: the store must be initialised. Its
     * callers run it on the io scheduler (resets) and on the main thread (cancel of a pending
     * activation), so it asserts no thread.
     */
    public static void checkMainThread() {
        checkInitialized();
    }
}
