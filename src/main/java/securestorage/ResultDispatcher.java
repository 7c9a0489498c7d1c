/*
 * Finishes an asynchronous storage operation for one session and result handler. On success it
 * installs the loaded data in the session under the session's lock and passes the session to the
 * handler. On failure it reports error -4325 to the handler.
 */
package securestorage;

import app.callback.AsyncResultHandler;
import app.keystore.storage.StorageException;
import app.keystore.storage.StorageSession;

public final class ResultDispatcher {
    /**
     * Both branches of each switch run the same steps, so kind does not change the outcome in the
     * shown code.
     */
    public final int kind;
    public final AsyncResultHandler callback;
    public final StorageSession session;

    public ResultDispatcher(AsyncResultHandler callback, StorageSession session, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = session;
    }

    /**
     * Always reports error -4325, whatever caused the failure; callers learn nothing more specific
     * from it.
     */
    public final void fail() throws StorageException {
        switch (kind) {
            case 0: {
                StorageException exception = new StorageException(-4325, null);
                callback.fail(exception);
                // throws a NullPointerException if onError returns
                throw null;
            }
            default: {
                StorageException exception = new StorageException(-4325, null);
                callback.fail(exception);
                throw null;
            }
        }
    }

    /**
     * A null data argument leaves the session's current maps in place, yet the handler is still
     * given the session.
     */
    public final void complete(SecureStorageData data) {
        switch (kind) {
            case 0: {
                StorageSession current = session;
                if (data != null) {
                    // The maps are swapped under the session's monitor, so other code that
                    // synchronizes on the session never sees a half-finished update.
                    synchronized (current) {
                        current.maps = data;
                    }
                }
                callback.complete(current);
                return;
            }
            default: {
                StorageSession current = session;
                if (data != null) {
                    synchronized (current) {
                        current.maps = data;
                    }
                }
                callback.complete(current);
                return;
            }
        }
    }
}
