/*
 * Packs many one-argument callbacks into one Function1. The constructor captures a kind and a
 * target, and invoke switches on kind to cast both the argument and the target to the types that
 * branch needs. Several branches are back-press handlers that forward to a screen's presenter.
 * Others serve camera setup: storing a scan subject in the scan presenter, picking a lens,
 * comparing preview sizes, or turning a raw sensor angle into an OrientationState. A kind paired
 * with the wrong target or argument type fails with ClassCastException at the cast.
 */
package app.scan;

import activation.ActivationNavigator;
import activation.ActivationPresenter;
import activation.ActivationState;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;

import io.fotoapparat.hardware.Device;

import io.fotoapparat.exception.camera.CameraException;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.collections.AbstractCollection;

import com.dorsadex.jemmic.crontosignswiss.app.JemmicApplication;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;



import kotlin.Lazy;
import kotlin.Unit;



import app.error3.ErrorPresenter;

import app.flow.FlowNavigator;

import kotlin.jvm.functions.Function1;




import io.fotoapparat.view.CameraView;


import app.activation.FactoryLambda;




import app.di.DataModule;
import app.di.NetworkModule;
import app.di.PresentationModule;
import app.di.StorageModule;

import kotlin.collections.CollectionsKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

import io.fotoapparat.hardware.orientation.OrientationSensor;
import io.fotoapparat.hardware.orientation.OrientationState;


import kotlin.ranges.IntRange;

import app.reactivation.ReactivationConfirmationCodePresenter;
import app.reactivation.ReactivationWarningPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import app.util.geometry.Dimensions;




import kotlin.text.StringsKt;

public final class DispatchLambda extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke; any value with no case of its own runs the default orientation
     * branch.
     */
    public final int kind;
    /**
     * Captured object the branch acts on; its type depends on kind, e.g. a ScanFragment for 0, a
     * Dimensions for 3, a Function1 array for 5.
     */
    public final Object target;

    public DispatchLambda(final int kind, final Object target) {
        // Arity 1 for Kotlin's Lambda base class, matching the single invoke argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                final PublishSubject it = (PublishSubject) o;
                Intrinsics.checkNotNullParameter(it, "it");
                final ScanPresenter presenter = ((ScanFragment) this.target).getPresenter();
                presenter.getClass();
                // ScanRegistration invokes this branch with the subject it has just created, so
                // the presenter holds the same subject the registration keeps in its listener
                // field.
                presenter.scanSubscription = it;
                return Unit.INSTANCE;
            case 1:
                // Back-press handler for the settings screen; the callback argument is only
                // null-checked, and the presenter's closeOrFinish does the work.
                final OnBackPressedCallback addCallback = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                ((SettingsActivity) this.target).getPresenter().closeOrFinish();
                return Unit.INSTANCE;
            case 2:
                final IntRange it2 = (IntRange) o;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Cuts the captured string to the given range; IntRange is inclusive at both ends,
                // so a target "scanner" with 0..3 gives "scan".
                return StringsKt.substring((CharSequence) this.target, it2);
            case 3:
                final Dimensions it3 = (Dimensions) o;
                Intrinsics.checkParameterIsNotNull(it3, "it");
                final int width = it3.width;
                final int height = it3.height;
                final Dimensions dimensions = (Dimensions) this.target;
                // Size filter: true when the candidate's pixel area does not exceed the target's,
                // e.g. 1280x720 (921600) passes against 1920x1080 (2073600), and equal areas pass
                // too.
                return Boolean.valueOf((width * height) <= (dimensions.width * dimensions.height));
            case 4:
                final OrientationState orientationState = (OrientationState) o;
                Intrinsics.checkParameterIsNotNull(orientationState, "orientationState");
                ((Device) this.target).updateOrientation(orientationState);
                return Unit.INSTANCE;
            case 5:
                final Function1[] configSelectorArr = (Function1[]) this.target;
                // Tries each selector in array order and returns the first non-null result, so
                // earlier selectors take priority; an empty array or all-null results give null.
                for (Function1 it4 : configSelectorArr) {
                    Intrinsics.checkParameterIsNotNull(it4, "it");
                    Object invoke = it4.invoke(o);
                    if (invoke != null) {
                        return invoke;
                    }
                }
                return null;
            case 6:
                final Iterable iterable = (Iterable) o;
                Intrinsics.checkParameterIsNotNull(iterable, "receiver$0");
                // Returns the first element equal to the target (areEqual also matches null with
                // null), or null if none; ScanResultHandler uses this with LensPosition.PRIMARY as
                // its lens selector.
                for (final Object element : iterable) {
                    if (Intrinsics.areEqual(element, this.target)) {
                        return element;
                    }
                }
                return null;
            case 7:
                // Element formatter for a collection's string form: the collection itself is
                // printed as a placeholder instead of recursing into its own toString.
                return o == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(o);
            case 8:
                final SurfaceTexture texture = (SurfaceTexture) o;
                Intrinsics.checkParameterIsNotNull(texture, "receiver$0");
                final CameraView cameraView = (CameraView) this.target;
                // The texture is stored before the latch is released, so a thread waiting on
                // textureLatch finds it set once it resumes.
                cameraView.surfaceTexture = texture;
                cameraView.textureLatch.countDown();
                return Unit.INSTANCE;
            case 9:
                final KoinApplication startKoin = (KoinApplication) o;
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                final JemmicApplication application = (JemmicApplication) this.target;
                // Binds the application instance as a singleton under the root qualifier, also
                // bound as Context.
                KoinExtKt.androidContext(startKoin, application);
                // The feature modules come after the application module.
                startKoin.modules(CollectionsKt.arrayListOf(PresentationModule.presentationModule, DataModule.dataModule, StorageModule.module, NetworkModule.module));
                // Once startup is done, logging goes to the Android logger at DEBUG.
                KoinExtKt.androidLogger(startKoin, Level.DEBUG);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((PushTransactionActivity) this.target).getPresenter().routeToFlow();
                return Unit.INSTANCE;
            case 11:
                final OnBackPressedCallback addCallback2 = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(addCallback2, "$this$addCallback");
                final ActivationPresenter presenter2 = ((ActivationActivity) this.target).getPresenter();
                final FlowNavigator navigator = presenter2.navigator;
                // An activated device on the second scan view finishes the screen outright, before
                // the state ordinal is consulted.
                if (presenter2.status.repository.isActivated() && presenter2.state == ActivationState.SECOND_SCAN_VIEW) {
                    ((ActivationActivity) (ActivationNavigator) navigator).finish();
                } else {
                    // Otherwise back steps by state position: the first state finishes the screen,
                    // the second stops scanning and resets, the third returns to the device-code
                    // view with the pending activation code, and later states ignore the press.
                    final int ordinal = presenter2.state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                presenter2.showView(ActivationState.DEVICE_CODE_VIEW, presenter2.status.getPendingActivationCode());
                            }
                        } else {
                            // Scanning is stopped before reset is called, so the camera is not
                            // left running while the presenter resets.
                            presenter2.scanController.stop();
                            presenter2.reset();
                        }
                    } else {
                        ((ActivationActivity) (ActivationNavigator) navigator).finish();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((ErrorPresenter) ((Lazy) ((ErrorActivity) this.target).presenterHolder).getValue()).onActionClick();
                return Unit.INSTANCE;
            case 14:
                final CameraException p1 = (CameraException) o;
                Intrinsics.checkParameterIsNotNull(p1, "cameraException");
                // Delivers the exception on the main thread. It runs directly when already there
                // and is otherwise posted to the main looper.
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    ((Function1) this.target).invoke(p1);
                } else {
                    final FactoryLambda task = new FactoryLambda(this, 24, p1);
                    new Handler(Looper.getMainLooper()).post(task::invoke);
                }
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((ReactivationConfirmationCodePresenter) ((Lazy) ((ReactivationConfirmationCodeActivity) this.target).presenter).getValue()).handleBack();
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((ReactivationWarningPresenter) ((Lazy) ((ReactivationWarningActivity) this.target).presenter).getValue()).handleBack();
                return Unit.INSTANCE;
            default:
                // Converts a raw sensor angle in degrees to a screen rotation. Worked: 134 gives
                // quotient 1, remainder 44, so 90; 136 has remainder 46 and rounds up to 180; 350
                // rounds up to 360, which % 360 wraps to 0; exactly 45 rounds down to 0.
                final int intValue = ((Number) o).intValue();
                final OrientationSensor monitor = (OrientationSensor) this.target;
                // Round the angle to the nearest multiple of 90 degrees
                final int remainder = intValue % 90;
                final int rotation = ((intValue / 90) + ((remainder > 45) ? 1 : 0)) * 90 % 360;
                // The new state pairs the rounded device angle with the current display rotation
                // read from rotationSource.
                final OrientationState state = new OrientationState(rotation, monitor.rotationSource.getRotation());
                // The listener fires only on a change, so angles that round to the same value,
                // such as 91 and 130, produce one call between them.
                if (!state.equals(monitor.lastState)) {
                    monitor.lastState = state;
                    final Function1 listener = monitor.listener;
                    if (listener != null) {
                        listener.invoke(state);
                    } else {
                        // listener is a lateinit property; reading it before assignment makes this
                        // helper throw, so the following throw is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
