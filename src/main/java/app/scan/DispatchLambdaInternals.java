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
import core.UninitializedValue;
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
import storage.FailedState;
import storage.StoreConnection;
import storage.StoreHandle;
import kotlin.text.StringsKt;

/**
 * A library lambda that stood in DispatchLambda's switch (kind 13, the data store's close handler)
 * and that no code of the app constructs. Kept verbatim; this file stays on the exclusion list
 * (the data store's internals it touches are not reachable).
 */
final class DispatchLambdaInternals {
    final Object target;

    DispatchLambdaInternals(Object target) {
        this.target = target;
    }

    // kind 13
    Object invoke13(final Object o) {
                final Throwable th = (Throwable) o;
                final StoreHandle storeHandle = (StoreHandle) this.target;
                // With a null throwable the state is left as it is; the connection is closed
                // either way.
                if (th != null) {
                    storeHandle.state.update(new FailedState(th));
                }
                // Close the connection only if it was ever created
                if (storeHandle.connection.value != UninitializedValue.INSTANCE) {
                    ((StoreConnection) storeHandle.connection.getValue()).close();
                }
                return Unit.INSTANCE;
    }
}
