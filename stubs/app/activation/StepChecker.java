package app.activation;

import app.cryptogram.CryptogramError;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

/**
 * The SDK's activation state (currentStep) and the check of a scanned message type against it:
 * an activation code (type 1) can't be scanned again once step 1 is done; the second activation
 * code (type 2) needs step 1; transaction and deactivation codes (types 0, 3, 7) need an activated
 * client, and while step 1 is done only the second activation code is accepted.
 */
public final class StepChecker {
    public static ApplicationState currentStep = ApplicationState.NOT_ACTIVATED;

    private StepChecker() {
    }

    /** The error for messageType in the current state, or null when it may be read. */
    public static CryptogramError check(Object accountStore, int messageType) {
        ApplicationState step = currentStep;
        if (messageType == 1) {
            return step == ApplicationState.ACTIVATION_STEP_1_COMPLETED ? CryptogramError.rescanActivationCryptogram : null;
        }
        if (messageType == 2) {
            return step == ApplicationState.NOT_ACTIVATED ? CryptogramError.ac2WithoutAc1 : null;
        }
        if (step == ApplicationState.NOT_ACTIVATED) {
            return CryptogramError.clientNotActivated;
        }
        if (step == ApplicationState.ACTIVATION_STEP_1_COMPLETED) {
            return CryptogramError.incorrectCryptogramAc2;
        }
        return null;
    }
}
