/*
 * Handles the two buttons of the activation-code screen. The action number given at construction
 * picks the behaviour: 0 restarts activation, and any other value moves on from the presenter's
 * current state. Both paths reach the activity's presenter through the fragment's listener, so
 * they only work once the fragment has been attached.
 */
package app.activation2;

import android.view.View;

import activation.ActivationPresenter;
import activation.ActivationScreen;
import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import reporting.ErrorReporter;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import kotlin.jvm.internal.Intrinsics;


public final class ActivationCodeClickListener implements View.OnClickListener {
    /**
     * ActivationCodeFragment passes 0 for the cancel button and 1 for the next button. Any value
     * other than 0 takes the advance path.
     */
    public final int action;
    public final ActivationCodeFragment fragment;

    public ActivationCodeClickListener(ActivationCodeFragment activationCodeFragment, int i) {
        this.action = i;
        this.fragment = activationCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ordinal;
        switch (this.action) {
            case 0:
                ActivationCodeFragment activationCodeFragment = this.fragment;
                ActivationCodeFragmentListener activationCodeFragmentListener = activationCodeFragment.listener;
                if (activationCodeFragmentListener == null) {
                    // listener is set in onAttach. A click that arrives before then throws here
                    // instead of going on with null.
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActivationPresenter presenter = ((ActivationActivity) activationCodeFragmentListener).getPresenter();
                // The shared flow is reset before the presenter restarts, so restart runs against
                // a cleared flow.
                presenter.flow.reset();
                presenter.restart();
                return;
            default:
                ActivationCodeFragment activationCodeFragment2 = this.fragment;
                ActivationCodeFragmentListener activationCodeFragmentListener2 = activationCodeFragment2.listener;
                if (activationCodeFragmentListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActivationPresenter presenter2 = ((ActivationActivity) activationCodeFragmentListener2).getPresenter();
                // The next screen depends on the presenter's current activation state
                ordinal = presenter2.state.ordinal();
                // Only ordinals 1 and 3 are handled. Ordinal 1 leads to the second scan screen and
                // 3 leads to signature confirmation. Any other state, such as ordinal 0, throws
                // IllegalStateException naming the state.
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        throw new IllegalStateException("This activation state  - " + presenter2.state + " cannot be handled.");
                    }
                    presenter2.showScreen(ActivationScreen.SIGNATURE_CONFIRMATION_VIEW, null);
                } else {
                    // If the flow status is still active here, an error report is sent, but the
                    // screen still moves on to the second scan.
                    if (presenter2.flow.status.isActive()) {
                        ErrorReporter.report();
                        ErrorType errorCode = ErrorType.INTERNAL_ERROR;
                    }
                    presenter2.showScreen(ActivationScreen.SECOND_SCAN_VIEW, null);
                }
                return;
        }
    }
}
