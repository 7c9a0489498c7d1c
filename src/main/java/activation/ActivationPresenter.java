package activation;

import app.activation2.ActivationCodeStepOneFragment;
import app.activation2.ActivationCodeStepTwoFragment;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.error.BaseException;
import app.flow.FlowNavigator;
import app.flow.FlowPresenter;

import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationSignatureMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import kotlin.jvm.internal.Intrinsics;

import ui.Logger;

/**
 * Presenter of the activation screen: first scan, device code, second scan, signature, then the
 * activation is completed and the app routes on. The scanned codes go through the ActivationFlow;
 * a started activation resumes at its step when the screen opens again.
 */
public class ActivationPresenter extends FlowPresenter {
    public final ActivationFlow activationFlow;
    public final ActivationFlow flow;
    public final FlowNavigator navigator;
    public final DualModeStatus status;
    /** Cancels a started activation (back from the device code). */
    public final DualModeReset scanController;
    /** Completes or clears the activation state (the completion task reads it). */
    public final DualModeReset dualModeReset;
    public ActivationState state = ActivationState.FIRST_SCAN_VIEW;

    public ActivationPresenter(ActivationView view, ActivationFlow activationFlow) {
        super(view, activationFlow);
        Intrinsics.checkNotNullParameter(view, "view");
        this.activationFlow = activationFlow;
        this.flow = activationFlow;
        this.navigator = view;
        this.status = this.dualModeStatus;
        this.scanController = activationFlow.components.cleaner;
        this.dualModeReset = activationFlow.components.cleaner;
    }

    public final ActivationView getActivationView() {
        return (ActivationView) getView();
    }

    /**
     * A started activation resumes at the device code (step 1) or at the signature (step 2),
     * with the pending code; otherwise the screen starts at the first scan.
     */
    @Override
    public void start() {
        DualModeStatus status = this.status;
        if (status.isActivationInProgress() || status.isSignatureOrDeviceCodePending()) {
            String pendingCode = status.getPendingActivationCode();
            ActivationState resumed = status.getActivationState() == DualModeAppState.STEP1_COMPLETED ? ActivationState.DEVICE_CODE_VIEW : ActivationState.SIGNATURE_VIEW;
            showView(resumed, pendingCode);
        } else {
            showView(ActivationState.FIRST_SCAN_VIEW, null);
        }
    }

    /**
     * The state is set before the view changes, so the back and next handlers see the new state.
     * The device code and the signature views need their code.
     */
    public final void showView(ActivationState state, String code) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        ActivationView view = getActivationView();
        switch (state) {
            case FIRST_SCAN_VIEW:
                view.showScanFragment(ScanType.ACTIVATION_STEP_1);
                return;
            case DEVICE_CODE_VIEW:
                Intrinsics.checkNotNull(code);
                view.showActivationCode(new ActivationCodeStepOneFragment(), code);
                return;
            case SECOND_SCAN_VIEW:
                view.showScanFragment(ScanType.ACTIVATION_STEP_2);
                return;
            case SIGNATURE_VIEW:
                Intrinsics.checkNotNull(code);
                view.showActivationCode(new ActivationCodeStepTwoFragment(), code);
                return;
            default:
                view.startScan();
        }
    }

    /** The activity's name for showView. */
    public final void updateState(ActivationState state, String code) {
        showView(state, code);
    }

    /** The code screens' name for showView. */
    public final void showScreen(ActivationState state, String code) {
        showView(state, code);
    }

    /** After a cancelled activation: the screen starts over. */
    public final void reset() {
        start();
    }

    /** The code screens' name for reset. */
    public final void restart() {
        start();
    }

    /**
     * The answer of the ActivationFlow to a scanned secure-channel code. The device code shown is
     * the stored pending one.
     */
    public final void onActivationResult(DorsadexMessage result) {
        if (result instanceof ActivationDeviceCodeMessage) {
            showView(ActivationState.DEVICE_CODE_VIEW, this.status.getPendingActivationCode());
        } else if (result instanceof ActivationSignatureMessage) {
            showView(ActivationState.SIGNATURE_VIEW, result.getText());
        } else if (result instanceof BaseException) {
            getView().showError(new CommonException(((BaseException) result).errorType));
            Logger.log(new Object[0]);
        } else {
            getView().showError(new CommonException(DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR));
            Logger.log(new Object[0]);
        }
    }

    /**
     * After a code was handled: the progress goes, and a scan view that is still showing (the
     * code was refused) scans again.
     */
    public final void onActivationHandled() {
        ActivationView view = getActivationView();
        view.onPrimaryAction();
        if (this.state == ActivationState.FIRST_SCAN_VIEW || this.state == ActivationState.SECOND_SCAN_VIEW) {
            ScanFragment fragment = view.getScanFragment();
            if (fragment != null) {
                fragment.startScanning();
            }
        }
    }
}
