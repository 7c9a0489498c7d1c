package app.cleanup;

import app.activation3.ActivationManager;
import app.storage2.StoredSession;

import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;

/**
 * Tells the activation step from what the activation manager holds: a started activation is at
 * step 1 while it holds the device code and at step 2 once it holds the activation signature;
 * otherwise any completed activation means activated.
 */
public final class ActivationCleaner {
    public final ActivationManager manager;

    public ActivationCleaner(ActivationManager manager) {
        this.manager = manager;
    }

    public final ActivationState getState() {
        StoredSession pending = manager.pendingActivation;
        if (pending != null) {
            manager.loadActivationState(pending);
            if (pending.deviceId != null) {
                return ActivationState.ACTIVATION_STEP_2_SIGNATURE_RETRIEVED;
            }
            return ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED;
        }
        return manager.activations.isEmpty() ? ActivationState.NOT_ACTIVATED : ActivationState.ACTIVATED;
    }
}
