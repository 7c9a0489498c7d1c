/*
 * Zero-argument actions on the scan presenter: kind 0 reports a cancelled scan to the fragment's
 * listener, and any other kind sets resumeRequested and shows the camera permission error.
 */
package app.scan;

import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

import kotlin.Unit;

import app.flow.FlowView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanStateTask extends Lambda implements Function0 {

    public final int kind;
    /**
     * Presenter whose target is cast to ScanFragment in both branches.
     */
    public final ScanPresenter state;

    public ScanStateTask(final ScanPresenter state, final int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                final ScanListener listener = ((ScanFragment) (ScanHost) (FlowView) this.state.target).listener;
                if (listener != null) {
                    listener.onCancel();
                    return Unit.INSTANCE;
                }
                // listener is lateinit on the fragment; a cancel before it is assigned throws
                // here.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            default:
            {
                final ScanPresenter state = this.state;
                // Set first, so the flag is already true by the time the permission error is on
                // screen.
                state.resumeRequested = true;
                ((ScanFragment) (ScanHost) (FlowView) state.target).showCameraPermissionError();
                return Unit.INSTANCE;
            }
        }
    }
}
