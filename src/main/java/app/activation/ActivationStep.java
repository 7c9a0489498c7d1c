package app.activation;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

/**
 * NOT a type: the SDK's activation states under the decoder's name (ActivationStep.X ==
 * ApplicationState.X). StepChecker.currentStep holds one of them.
 */
public final class ActivationStep {
    public static final ApplicationState NOT_ACTIVATED = ApplicationState.NOT_ACTIVATED;
    public static final ApplicationState ACTIVATION_STEP_1_COMPLETED = ApplicationState.ACTIVATION_STEP_1_COMPLETED;
    public static final ApplicationState ACTIVATION_STEP_2_COMPLETED = ApplicationState.ACTIVATION_STEP_2_COMPLETED;
    public static final ApplicationState ACTIVATED = ApplicationState.ACTIVATED;

    private ActivationStep() {
    }
}
