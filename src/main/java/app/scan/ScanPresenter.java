/*
 * Drives the scan screen through BasePresenter's start, resume and pause hooks. start fills the
 * toolbar and footer from the ScanType, then requests the camera permission if it is missing.
 * resume, once the permission is granted, starts a 30-second timer and keeps its Disposable for
 * pause to dispose. Without the permission, resume shows the permission error only when
 * resumeRequested is true.
 */
package app.scan;

import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType;
import app.dualmode.ActivationFlow;
import app.flow.BasePresenter;
import binding.ScanBinding;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import androidx.core.content.ContextCompat;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import permission.PermissionRequestType;
import permission.PermissionRequester;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ScanPresenter extends BasePresenter {
    public final PermissionRequester permissionRequester;
    /**
     * Read by resume to decide whether a denied camera permission is shown as an error; nothing in
     * this class sets it.
     */
    public boolean resumeRequested;
    public boolean scanActive;
    /**
     * Null until the first resume with the permission granted; pause skips disposal while it is
     * null.
     */
    public Disposable cameraSubscription;
    public PublishSubject scanSubscription;

    public final ScanType scanType;
    public final ActivationFlow scanCallback;

    public ScanPresenter(ScanHost view, ScanType scanType, ActivationFlow callback, PermissionRequester permissionRequester) {
        super(view);
        this.scanType = scanType;
        this.scanCallback = callback;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final void start() {
        // The target held by BasePresenter must be a ScanFragment, or this cast throws
        // ClassCastException.
        ScanFragment view = (ScanFragment) (ScanHost) this.target;
        applyScanTypeToUi(view, this.scanType);

        // checkSelfPermission returns PERMISSION_GRANTED (0) when allowed, so the request is made
        // only while the camera permission is missing.
        if (ContextCompat.checkSelfPermission(this.permissionRequester.context, "android.permission.CAMERA") != 0) {
            // The two ScanStateTask objects, built with codes 0 and 1, are the requester's
            // callbacks for the outcome of the request.
            this.permissionRequester.requestPermission(
                    "android.permission.CAMERA",
                    PermissionRequestType.CAMERA,
                    new ScanStateTask(this, 0),
                    new ScanStateTask(this, 1));
        }
    }

    @Override
    public final void resume() {
        if (ContextCompat.checkSelfPermission(this.permissionRequester.context, "android.permission.CAMERA") == 0) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Math.max keeps the delay non-negative, so the timer emits once after 30000 ms on the
            // computation scheduler.
            Observable timer = Observable.timer(Math.max(30000L, 0L), unit, scheduler);
            // Handler 0 runs through doOnSubscribe when the timer is subscribed; handler 1
            // receives the timer's single emission.
            ScanResultHandler subscribeHandler = new ScanResultHandler(this, 0);
            ScanResultHandler successHandler = new ScanResultHandler(this, 1);
            Disposable observer;
            try {
                observer = timer.doOnSubscribe(subscribeHandler).subscribe(successHandler, Functions.ON_ERROR_MISSING);
            } catch (NullPointerException error) {
                // A NullPointerException passes through unchanged; throwIfFatal rethrows fatal
                // errors, and any other throwable goes to RxJavaPlugins and is rethrown as the
                // cause of a new NullPointerException.
                throw error;
            } catch (Throwable error) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(error);
                throw npe;
            }
            // Kept so pause can dispose it.
            this.cameraSubscription = observer;
            return;
        }
        if (this.resumeRequested) {
            ScanFragment view = (ScanFragment) (ScanHost) this.target;
            view.showCameraPermissionError();
        }

    }


    @Override
    public final void pause() {
        // The Disposable is disposed but not cleared, so a second pause without a new resume
        // disposes the same object again.
        if (this.cameraSubscription != null) {
            this.cameraSubscription.dispose();
        }

    }

    /**
     * Each binding access goes through Intrinsics.checkNotNull, so this must run while the
     * fragment's view binding is set.
     */
    private static void applyScanTypeToUi(ScanFragment fragment, ScanType scanType) {
        int titleResource = scanType.getHeaderTitleResId();
        ScanBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((JemmicToolbar) viewBinding.toolbar).setCustomTitle(fragment.getString(titleResource));
        // The back arrow is turned on when the footer is visible and is never turned off here.
        if (scanType.isFooterVisible()) {
            ScanBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((JemmicToolbar) binding.toolbar).setBackArrowIconVisibility(true);
        }
        int descriptionRes = scanType.getFooterTextResId();
        ScanBinding vb = fragment.binding;
        Intrinsics.checkNotNull(vb);
        ((TextView) vb.footerText).setText(fragment.getString(descriptionRes));
        int iconRes = scanType.getIconResId();
        ScanBinding vb2 = fragment.binding;
        Intrinsics.checkNotNull(vb2);
        ((ImageView) vb2.footerIcon).setImageDrawable(fragment.requireContext().getDrawable(iconRes));
    }
}
