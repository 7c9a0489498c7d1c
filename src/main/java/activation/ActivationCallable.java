package activation;

import io.reactivex.rxjava3.functions.Action;

/**
 * The activation presenter's actions, by kind: 0 ends the handling of a scanned code, 1 hides the
 * progress after the completion of the activation, 2 routes on once it is completed (an activated
 * app goes to the scan screen).
 */
public final class ActivationCallable implements Action {
    public final ActivationPresenter presenter;
    public final int kind;

    public ActivationCallable(ActivationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.onActivationHandled();
                return;
            case 1:
                this.presenter.getActivationView().onPrimaryAction();
                return;
            default:
                this.presenter.routeToFlow();
        }
    }
}
