package app.callback;

import app.keystore.storage.StorageException;

import app.keystore.storage.StorageSession;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.CountDownLatch;

/**
 * Hands a session from a callback to a thread waiting on the latch.
 */
public final class AsyncResultHandler<T> {

    public final int kind;
    public final Ref.ObjectRef result;
    public final CountDownLatch latch;

    public AsyncResultHandler(Ref.ObjectRef result, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.result = result;
        this.latch = latch;
    }

    /**
     * Both kinds rethrow the exception unchanged. The latch is not counted down here.
     */
    public final void fail(StorageException ex) throws StorageException {
        switch (kind) {
            case 0:
                throw ex;
            default:
                throw ex;
        }
    }

    public final void complete(StorageSession session) {
        switch (kind) {
            case 0:
                // The value is set before countDown, so a thread returning from await sees it.
                this.result.element = session;
                latch.countDown();
                break;
            default:
                this.result.element = session;
                latch.countDown();
                break;
        }
    }
}
