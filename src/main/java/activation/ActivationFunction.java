package activation;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The activation presenter's consumers, by kind. The completion of the activation: 0 shows the
 * progress on subscribe, 1 shows its failure. A scanned secure-channel code: 2 shows the progress
 * on subscribe, 3 handles the flow's answer, 4 shows a failure.
 */
public final class ActivationFunction implements Consumer {
    public final ActivationPresenter presenter;
    public final int kind;

    public ActivationFunction(ActivationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
            case 2:
                this.presenter.getActivationView().onSecondaryAction();
                return;
            case 3:
                this.presenter.onActivationResult((DorsadexMessage) value);
                return;
            default:
                this.presenter.getView().showError((Throwable) value);
        }
    }
}
