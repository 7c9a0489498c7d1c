/*
 * A Callable that lets Completable.fromCallable run DualModeReset.handleReactivation. Every kind,
 * including the 0 and 1 the presenters pass, takes the same path. The Unit it returns is discarded
 * by the Completable.
 */
package app.reactivation;

import java.util.concurrent.Callable;

import app.dualmode.DualModeReset;

import kotlin.Unit;

public final class ReactivationTask implements Callable {
    public final int kind;
    public final DualModeReset delegate;

    public ReactivationTask(DualModeReset delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.delegate.handleReactivation();
                return Unit.INSTANCE;
            default:
                this.delegate.handleReactivation();
                return Unit.INSTANCE;
        }
    }
}
