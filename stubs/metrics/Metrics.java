package metrics;

import app.activation.StepChecker;
import app.keys.AccountRecords;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

/**
 * The SDK's cancel of a pending activation (ScanResultHandler.apply calls it before refusing a
 * code): while only activation step 1 is done, the SDK state goes back to what it was before the
 * activation, i.e. activated when accounts are stored, else not activated.
 */
public final class Metrics {
    private Metrics() {
    }

    public static void flush() {
        if (StepChecker.currentStep == ApplicationState.ACTIVATION_STEP_1_COMPLETED) {
            StepChecker.currentStep = AccountRecords.s().x.isEmpty() ? ApplicationState.NOT_ACTIVATED : ApplicationState.ACTIVATED;
        }
    }
}
