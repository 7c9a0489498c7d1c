package app.messaging.internal;

import app.flow.FlowPresenter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of a reactivation step run by a flow presenter. Kinds 20 and 21 are its completion:
 * the app goes on wherever the flow now leads. Kinds 10 and 11 are its failure: the error screen.
 */
public final class ActivityAction implements Action, Consumer<Throwable> {
    public final int kind;
    public final FlowPresenter presenter;

    public ActivityAction(int kind, FlowPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.routeToFlow();
    }

    @Override
    public void accept(Throwable error) {
        this.presenter.getView().showError(error);
    }
}
