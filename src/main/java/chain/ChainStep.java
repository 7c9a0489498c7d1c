package chain;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A side step on a stage, by kind: 2 runs a consumer on subscribe, 1 runs an action once the
 * stage has succeeded, failed or been disposed.
 */
public final class ChainStep extends ChainStage {
    public ChainStep(ChainStage stage, int kind, Object step) {
        super(apply(stage.single, kind, step));
    }

    private static Single apply(Single single, int kind, Object step) {
        if (kind == 2) {
            return single.doOnSubscribe((Consumer) step);
        }
        return single.doFinally((Action) step);
    }
}
