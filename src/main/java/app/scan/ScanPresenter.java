package app.scan;

import app.activation.ScanType;
import app.dualmode.ActivationFlow;
import app.flow.BasePresenter;
import app.messaging.internal.ComponentContainer;
import cancel.ScanSource;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import permission.PermissionRequestType;
import permission.PermissionRequester;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import wc.i;

/**
 * Drives the scan screen: fills the toolbar and texts from scanType, and ties camera work to
 * start, resume and pause.
 */
public final class ScanPresenter extends BasePresenter {
    public final PermissionRequester permissionRequester;
    public boolean resumeRequested;
    public boolean scanActive;
    public tb.c_2 cameraSubscription;
    public ScanSource scanSubscription;

    public final ScanType scanType;
    public final ActivationFlow scanCallback;

    public ScanPresenter(PixelSource view, ScanType scanType, ActivationFlow callback, PermissionRequester permissionRequester) {
        super(view);
        this.scanType = scanType;
        this.scanCallback = callback;
        this.permissionRequester = permissionRequester;
    }

    /**
     * A nonzero permission check result makes start ask for the camera permission, passing
     * ScanStateTask objects with ids 0 and 1 as the two callbacks.
     */
    @Override
    public final void start() {
        ScanFragment view = (ScanFragment) (PixelSource) this.target;
        applyScanTypeToUi(view, this.scanType);

        if (b0.b_2.a(this.permissionRequester.context, "android.permission.CAMERA") != 0) {
            this.permissionRequester.requestPermission(
                    "android.permission.CAMERA",
                    PermissionRequestType.CAMERA,
                    new ScanStateTask(this, 0),
                    new ScanStateTask(this, 1));
        }
    }

    @Override
    public final void resume() {
        if (b0.b_2.a(this.permissionRequester.context, "android.permission.CAMERA") == 0) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            yb.d_2 scheduler = cc.e.a;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Math.max keeps the delay non-negative; with this constant it is always 30000
            // milliseconds.
            nb.d_2 timer = new wb.h(Math.max(30000L, 0L), scheduler);
            ScanResultHandler subscribeHandler = new ScanResultHandler(this, 0);
            ScanResultHandler successHandler = new ScanResultHandler(this, 1);
            tb.c_2 observer = new tb.c_2(successHandler, sb.a_2.d);
            // A NullPointerException passes through as is; any other Throwable is reported and
            // rethrown wrapped in a NullPointerException, so only that type escapes.
            try {
                timer.j0(new tb.b_2(observer, subscribeHandler));
            } catch (NullPointerException error) {
                throw error;
            } catch (Throwable error) {
                nb.d_2.m0(error);
                eb.a_2.i0(error);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(error);
                throw npe;
            }
            // Kept so pause can hand it to rb.a_2.a.
            this.cameraSubscription = observer;
            return;
        }
        // With a nonzero check result, the error view appears only when resumeRequested is set.
        if (this.resumeRequested) {
            ScanFragment view = (ScanFragment) (PixelSource) this.target;
            view.showCameraPermissionError();
        }

    }


    @Override
    public final void pause() {
        // cameraSubscription stays null until resume has run with a zero check result.
        if (this.cameraSubscription != null) {
            rb.a_2.a(this.cameraSubscription);
        }

    }

    private static void applyScanTypeToUi(ScanFragment fragment, ScanType scanType) {
        int titleResource = scanType.getTitleRes();
        ComponentContainer viewBinding = fragment.binding;
        i.c(viewBinding);
        ((JemmicToolbar) viewBinding.queue).setCustomTitle(fragment.x(titleResource));
        // The back arrow is only ever turned on here, never hidden.
        if (scanType.showsBackArrow()) {
            ComponentContainer binding = fragment.binding;
            i.c(binding);
            ((JemmicToolbar) binding.queue).setBackArrowIconVisibility(true);
        }
        int descriptionRes = scanType.getDescriptionRes();
        ComponentContainer vb = fragment.binding;
        i.c(vb);
        ((TextView) vb.delegate).setText(fragment.x(descriptionRes));
        int iconRes = scanType.getIconRes();
        ComponentContainer vb2 = fragment.binding;
        i.c(vb2);
        ((ImageView) vb2.values).setImageDrawable(fragment.X().getDrawable(iconRes));
    }
}
