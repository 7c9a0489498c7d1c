package callback;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Kind 0 holds a Runnable run at most once by the first dispose; any other kind delegates disposal
 * to DisposableHelper.dispose. A null value means disposed.
 */
public final class AtomicDisposable extends AtomicReference implements Disposable {
    public final int kind;

    /**
     * For kind 1 the initial value is null, so a new instance already reports disposed.
     */
    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                if (get() != null) {
                    // getAndSet lets only one concurrent caller receive the Runnable.
                    Object previous = getAndSet(null);
                    if (previous != null) {
                        ((Runnable) previous).run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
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

    public AtomicDisposable() {
        super();
        this.kind = 1;
    }

    public AtomicDisposable(Object obj) {
        super(obj);
        this.kind = 0;
    }
}
