/*
 * Pairs a request observer with the ScanSource that owns it, and cancels at most once by removing
 * itself from that source.
 */
package cancel;

import java.util.concurrent.atomic.AtomicBoolean;

import app.reactive.ValueObserver;
import callback.Cancellable;

/**
 {@link Cancellable} implementation that handles cancellation on a specific {@link ScanSource}.
 */
public final class CancelHandler extends AtomicBoolean implements Cancellable {
    public final ValueObserver request;
    public final ScanSource owner;

    public CancelHandler(ValueObserver request, ScanSource owner) {
        this.request = request;
        this.owner = owner;
    }

    @Override public final void cancel() {
        // compareAndSet makes a repeated or concurrent cancel() a no-op, so owner.remove runs only
        // once.
        if (compareAndSet(false, true)) {
            owner.remove(this);
        }
    }
}
