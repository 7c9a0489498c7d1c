package app.guard;

import threading.ThreadChecker;

/**
 * The help screens' name for the state-store check that runs before accounts are read.
 */
public final class AccessGuard {
    private AccessGuard() {
    }

    public static void check() {
        ThreadChecker.checkInitialized();
    }
}
