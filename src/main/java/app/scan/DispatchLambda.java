package app.scan;

import activation.ActivationNavigator;
import activation.ActivationPresenter;
import activation.ActivationState;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.i;
import androidx.emoji2.text.w_2;

import camera.CameraSession;

import cameras.CameraException;

import cancellation.CancelSignal;

import collections.BaseCollection;
import collections.CollectionOps;
import collections.Lists;

import com.dorsadex.jemmic.crontosignswiss.app.JemmicApplication;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import common.CommonUtils;

import concurrent.MainThread;

import container.ContainerLogger;

import jc.Lazy;
import core.UninitializedValue;
import jc.Unit;

import definition.BeanDefinition;
import definition.Kind;

import dsl.ModuleDsl;

import app.error3.ErrorPresenter;

import app.flow.FlowNavigator;

import functions.ConfigSelector;

import geometry.Rotation;

import helpers.RotationMapper;

import instances.SingleInstanceFactory;

import io.fotoapparat.view.CameraView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import app.activation.FactoryLambda;

import level.LogLevel;

import loading.LoadingState;

import misc.Utilities;

import modules.AppModule;
import modules.CommonModule;
import app.di.DataModule;
import app.di.PresentationModule;

import orientation.OrientationMonitor;
import orientation.OrientationState;

import qualifier.Qualifier;

import ranges.IndexRange;

import reactivation.ReactivationConfirmationPresenter;
import app.reactivation.ReactivationWarningPresenter;

import runtime.Intrinsics;
import runtime.KClass;
import runtime.Lambda;
import runtime.Reflection;

import scope.ScopeDefaults;

import setup.ConsoleLogger;

import size.Dimensions;

import start.ContainerApplication;

import storage.FailedState;
import storage.StoreConnection;
import storage.StoreHandle;

import tasks.CornerSet;

import util.ProviderLambda;
import util.StringExtensions;

/**
 * One function object whose behaviour is chosen by kind. The type of target depends on kind, so a
 * wrong pairing fails with ClassCastException on the first cast.
 */
public final class DispatchLambda extends Lambda implements ConfigSelector {

    public final int kind;
    public final Object target;

    public DispatchLambda(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                final CancelSignal it = (CancelSignal) o;
                Intrinsics.checkNotNullParameter(it, "it");
                final ScanPresenter presenter = ((ScanFragment) this.target).getPresenter();
                presenter.getClass();
                // Gives the presenter the cancel signal that ScanRegistration created.
                presenter.scanSubscription = it;
                return Unit.INSTANCE;
            case 1:
                final OnBackPressedCallback addCallback = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                ((SettingsActivity) this.target).getPresenter().navigateBack();
                return Unit.INSTANCE;
            case 2:
                final IndexRange it2 = (IndexRange) o;
                Intrinsics.checkNotNullParameter(it2, "it");
                return StringExtensions.substring((CharSequence) this.target, it2);
            case 3:
                final Dimensions it3 = (Dimensions) o;
                Intrinsics.checkParameterIsNotNull(it3, "it");
                final int width = it3.width;
                final int height = it3.height;
                final Dimensions dimensions = (Dimensions) this.target;
                // True when the candidate's pixel area does not exceed the target's. For example,
                // 1280x720 = 921600 fits within 1920x1080 = 2073600. Both products are int and
                // wrap past 2^31-1.
                return Boolean.valueOf((width * height) <= (dimensions.width * dimensions.height));
            case 4:
                final OrientationState orientationState = (OrientationState) o;
                Intrinsics.checkParameterIsNotNull(orientationState, "orientationState");
                final CameraSession session = (CameraSession) this.target;
                ((CornerSet) session.executor).add(new LoadingState(true, new FactoryLambda(this, 10, orientationState)));
                return Unit.INSTANCE;
            case 5:
                final ConfigSelector[] configSelectorArr = (ConfigSelector[]) this.target;
                // Returns the first non-null answer, taking the selectors in array order. Once one
                // answers, the later selectors are never invoked. Returns null if every selector
                // returns null or the array is empty.
                for (ConfigSelector it4 : configSelectorArr) {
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
                // Returns the element from the iterable itself rather than the target. The match
                // uses null-safe equality, and the result is null when nothing matches.
                for (final Object element : iterable) {
                    if (Intrinsics.areEqual(element, this.target)) {
                        return element;
                    }
                }
                return null;
            case 7:
                // The identity check keeps a collection that contains itself from recursing when
                // it is rendered as text.
                return o == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(o);
            case 8:
                final SurfaceTexture texture = (SurfaceTexture) o;
                Intrinsics.checkParameterIsNotNull(texture, "receiver$0");
                final CameraView cameraView = (CameraView) this.target;
                // The texture is stored before the countdown, so anything released by the
                // countdown already sees it.
                cameraView.L = texture;
                cameraView.b.countDown();
                return Unit.INSTANCE;
            case 9:
                final ContainerApplication startKoin = (ContainerApplication) o;
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                final JemmicApplication application = (JemmicApplication) this.target;
                final w_2 koin = startKoin.koin;
                final ContainerLogger logger = (ContainerLogger) koin.L;
                final LogLevel info = LogLevel.INFO;
                if (logger.isAt(info)) {
                    final ContainerLogger infoLogger = (ContainerLogger) koin.L;
                    infoLogger.getClass();
                    infoLogger.display(info, "[init] declare Android Context");
                }
                // Binds the application instance as a singleton under the root qualifier.
                final ModuleDsl module = new ModuleDsl();
                final ProviderLambda provider = new ProviderLambda(2, application);
                final Qualifier rootQualifier = ScopeDefaults.ROOT_QUALIFIER;
                final Kind singleton = Kind.Singleton;
                final KClass applicationClass = Reflection.getOrCreateKotlinClass(Application.class);
                final BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, applicationClass, null, provider, singleton);
                final SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
                module.add(factory);
                // The application definition is also bound as Context
                final KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                beanDefinition.secondaryTypes = CollectionOps.plus((Collection) beanDefinition.secondaryTypes, contextClass);
                // The same factory is also registered under the Context key, so a lookup by either
                // type yields one instance.
                final String mapping = Utilities.indexKey(contextClass, null, rootQualifier);
                Intrinsics.checkNotNullParameter(mapping, "mapping");
                module.definitions.put(mapping, factory);
                koin.D(CommonUtils.listOf(module), true);
                // The feature modules come after the application module and use startKoin's
                // allowOverride flag instead of true.
                final ArrayList list = Lists.arrayListOf(new ModuleDsl[]{PresentationModule.presentationModule, DataModule.dataModule, CommonModule.module, AppModule.module});
                final boolean allowOverride = startKoin.allowOverride;
                if (!((ContainerLogger) koin.L).isAt(info)) {
                    koin.D(list, allowOverride);
                } else {
                    // The call is timed only when INFO logging is on. Nanoseconds divided by
                    // 1,000,000 give milliseconds, so 2,500,000 ns becomes 2.5 ms.
                    final long nanoTime = System.nanoTime();
                    koin.D(list, allowOverride);
                    final double n = (System.nanoTime() - nanoTime) / 1000000.0;
                    final int size = ((ConcurrentHashMap) ((w_2) koin.C).C).size();
                    ((ContainerLogger) koin.L).log(info, "Started " + size + " definitions in " + n + " ms");
                }
                final LogLevel debug = LogLevel.DEBUG;
                // Once startup is done, logging goes to a console logger at DEBUG. The startup
                // messages above went through the previous logger.
                final ContainerLogger consoleLogger = new ConsoleLogger(0);
                consoleLogger.level = debug;
                koin.L = consoleLogger;
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((PushTransactionActivity) this.target).getPresenter().dismiss();
                return Unit.INSTANCE;
            case 11:
                final OnBackPressedCallback addCallback2 = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(addCallback2, "$this$addCallback");
                final ActivationPresenter presenter2 = ((ActivationActivity) this.target).getPresenter();
                final FlowNavigator navigator = presenter2.navigator;
                // When already activated, back from the second scan closes the screen. Otherwise
                // the action depends on the state's ordinal.
                if (presenter2.status.repository.isActivated() && presenter2.state == ActivationState.SECOND_SCAN_VIEW) {
                    ((ActivationActivity) (ActivationNavigator) navigator).finish();
                } else {
                    // Ordinal 0 closes the screen. Ordinal 1 stops scanning and resets. Ordinal 2
                    // returns to the device code view with the pending code. Any later ordinal is
                    // ignored.
                    final int ordinal = presenter2.state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                presenter2.showView(ActivationState.DEVICE_CODE_VIEW, presenter2.status.getPendingActivationCode());
                            }
                        } else {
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
                ((ErrorPresenter) ((Lazy) ((ErrorActivity) this.target).presenter).getValue()).handleBack();
                return Unit.INSTANCE;
            case 13:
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
            case 14:
                final CameraException p1 = (CameraException) o;
                Intrinsics.checkParameterIsNotNull(p1, "cameraException");
                // Delivers the exception on the main thread. It runs directly when already there
                // and is otherwise posted through MainThread.handler.
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    ((ConfigSelector) this.target).invoke(p1);
                } else {
                    final FactoryLambda task = new FactoryLambda(this, 24, p1);
                    MainThread.handler.post(new i(21, task));
                }
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((ReactivationConfirmationPresenter) ((Lazy) ((ReactivationConfirmationCodeActivity) this.target).presenter).getValue()).handleBack();
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$this$addCallback");
                ((ReactivationWarningPresenter) ((Lazy) ((ReactivationWarningActivity) this.target).presenter).getValue()).handleBack();
                return Unit.INSTANCE;
            default:
                final int intValue = ((Number) o).intValue();
                final OrientationMonitor monitor = (OrientationMonitor) this.target;
                // Round the angle to the nearest multiple of 90 degrees
                final int remainder = intValue % 90;
                // Remainders up to 45 round down and above 45 round up. For example, 134 gives 90,
                // 136 gives 180, and 350 gives 360, which % 360 turns into 0.
                final Rotation rotation = RotationMapper.fromDegrees(((intValue / 90) + ((remainder > 45) ? 1 : 0)) * 90 % 360);
                final OrientationState state = new OrientationState(rotation, monitor.rotationSource.getRotation());
                // The listener fires only when the rounded rotation or the source rotation
                // changes, so repeated readings with the same result are dropped.
                if (!state.equals(monitor.lastState)) {
                    monitor.lastState = state;
                    final DispatchLambda listener = monitor.listener;
                    // A listener that was never set throws, just as reading an uninitialised
                    // late-init property would.
                    if (listener != null) {
                        listener.invoke(state);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
