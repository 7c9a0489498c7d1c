/*
 * Base presenter that picks the starting screen from the DualModeStatus reached through the
 * ActivationFlow it is given.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

import app.dualmode.ActivationFlow;
import app.dualmode.DualModeStatus;

import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState;

public abstract class FlowPresenter extends BasePresenter {
    public final DualModeStatus dualModeStatus;
    public final FlowNavigator view;

    public FlowPresenter(FlowNavigator view, ActivationFlow dualModeManager) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dualModeManager, "dualModeManager");
        this.view = view;
        this.dualModeStatus = dualModeManager.components.status;
    }

    public FlowNavigator getView() {
        return this.view;
    }

    public final void routeToFlow() {
        DualModeStatus status = this.dualModeStatus;
        if (status.isActivationInProgress() || status.isSignatureOrDeviceCodePending()) {
            if (status.dataStore.getReactivationFlag()) {
                // A reactivation flag with the key store at
                // ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED gives the reactivation screen, while the
                // same flag at step 2 gives the activation screen.
                if (status.getActivationState() == DualModeAppState.STEP1_COMPLETED) {
                    getView().showReactivation();
                    return;
                }
            }
            getView().showActivation();
            return;
        }
        // Outside the branch above, getActivationState can only be ACTIVATED or NOT_ACTIVATED, so
        // showScan runs only for an activated app.
        if (status.getActivationState() == DualModeAppState.NOT_ACTIVATED) {
            getView().showNotActivated();
        } else {
            getView().showScan();
        }
    }
}
