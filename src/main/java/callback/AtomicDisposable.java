/*
 * Wraps an AtomicReference as a disposable handle; with a Runnable stored, calling c runs it at
 * most once, and the handle counts as disposed whenever the reference is null.
 */
package callback;

import java.util.concurrent.atomic.AtomicReference;

import callback.b_2;

public final class AtomicDisposable extends AtomicReference implements b_2 {
    public final int kind;

    /**
     * A null reference means disposed, so an instance built with the no-argument constructor
     * reports disposed from the start.
     */
    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void c() {
        switch (this.kind) {
            case 0:
                if (get() != null) {
                    // getAndSet ensures that when several threads race, only one receives the
                    // Runnable and runs it; the earlier get only skips the write when already
                    // cleared.
                    Object previous = getAndSet(null);
                    if (previous != null) {
                        ((Runnable) previous).run();
                    }
                }
                return;
            default:
                rb.a_2.a(this);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * kind 1 starts with a null reference.
     */
    public AtomicDisposable() {
        super();
        this.kind = 1;
    }

    public AtomicDisposable(Object obj) {
        super(obj);
        this.kind = 0;
    }
}
