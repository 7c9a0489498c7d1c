/*
 * Holds the bodies Koin runs to create objects: each instance is a two-argument function taking
 * the resolving Scope and the caller's ParametersHolder, and its id picks what to build. Presenter
 * cases take the view and any extra values from the parameters by position and fetch
 * collaborators, most often ActivationFlow, from the scope. Cases 12 to 16 build the data layer,
 * chained through scope.get: the web service client needs the OkHttpClient, Gson and a Context,
 * and the push API comes out of that client. Whether a result is cached is decided by the Kind and
 * instance factory AppModules pairs with it, not here.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.activation.DispatchLambda;
import app.activation.ScanPresenter;
import app.activation.FeatureModule;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.TypeQualifier;
import privanix.SettingsPresenter;
import privanix.SettingsView;
import app.galvelin.ContractsPresenter;
import app.galvelin.ContractsView;
import org.koin.core.scope.Scope;
import app.splash.NotificationPresenter;
import app.splash.NotificationView;
import app.splash.SplashPresenter;
import app.splash.SplashView;
import app.permissions.NotificationsManager;
import permission.PermissionRequester;
import app.push.PushNotificationHandler;
import app.updateprefs.UpdatePrefs;
import app.data.DataBlock;
import app.error3.ErrorPresenter;
import app.error3.ErrorView;
import okhttp3.OkHttpClient;
import app.transaction2.TransactionInfoMapper;
import app.updateprefs.UpdatePrefs;
import home.actions.HomeNavigator;
import home.actions.HomeStateHandler;
import session.InactivityTimer;
import notification.NotificationPayload;
import kotlin.jvm.functions.Function2;
import com.google.gson.Gson;
import app.push2.PushRegistrationContext;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.reactivation.ReactivationConfirmationCodePresenter;
import app.reactivation.ReactivationConfirmationCodeView;
import app.reactivation.ReactivationWarningPresenter;
import app.reactivation.ReactivationWarningView;
import activation.ActivationPresenter;
import activation.ActivationView;
import com.dorsadex.jemmic.crontosignswiss.network.OkHttpClientFactory;
import com.dorsadex.jemmic.crontosignswiss.network.WebServiceApiClient;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Definition bodies for the dependency injection modules; {@link #id} selects the definition.
 */
public final class DefinitionFactories extends Lambda implements Function2 {

    /**
     * Id 9 builds a ScanPresenter.
     */
    public static final DefinitionFactories pushPresenterDefinition;
    /**
     * Id 7 hands back whatever NotificationPresenter the scope resolves.
     */
    public static final DefinitionFactories transactionResolver;
    public static final DefinitionFactories pushApiDefinition;
    public static final DefinitionFactories notificationPresenterDefinition;

    /**
     * Id 10 builds the SettingsPresenter, which AppModules case 0 scopes to SettingsActivity.
     */
    public static final DefinitionFactories scanRepositoryDefinition;
    /**
     * Id 6 is the NotificationPresenter root factory that AppModules case 2 registers.
     */
    public static final DefinitionFactories transactionFactory;
    public static final DefinitionFactories offlineDefinition;

    public static final DefinitionFactories presenterDefinition;
    public static final DefinitionFactories accountDefinition;
    public static final DefinitionFactories viewDefinition;
    public static final DefinitionFactories sessionDefinition;
    /**
     * Id 4 is the SplashPresenter root factory.
     */
    public static final DefinitionFactories transactionDefinition;
    public static final DefinitionFactories errorDialogDefinition;

    /**
     * Ids 12 to 15 feed the singletons in the default branch of AppModules: Gson, OkHttpClient,
     * WebServiceApiClient and PushApi.
     */
    public static final DefinitionFactories apiConfigDefinition;
    public static final DefinitionFactories httpClientDefinition;
    public static final DefinitionFactories webServiceDefinition;
    /**
     * Id 16 has no case of its own and is served by the default branch.
     */
    public static final DefinitionFactories fallbackDefinition;

    /**
     * Selects the branch in invoke. Ids 0 to 15 have explicit cases, and every other value builds
     * a DataBlock.
     */
    public final int id;

    static {
        // Ids are assigned out of field order, so read the mapping here rather than from
        // declaration position. Arity 2 matches invoke's receiver and parameters.
        pushPresenterDefinition = new DefinitionFactories(2, 9);
        transactionResolver = new DefinitionFactories(2, 7);
        pushApiDefinition = new DefinitionFactories(2, 15);
        notificationPresenterDefinition = new DefinitionFactories(2, 5);
        scanRepositoryDefinition = new DefinitionFactories(2, 10);
        transactionFactory = new DefinitionFactories(2, 6);
        offlineDefinition = new DefinitionFactories(2, 11);
        presenterDefinition = new DefinitionFactories(2, 8);
        accountDefinition = new DefinitionFactories(2, 1);
        viewDefinition = new DefinitionFactories(2, 2);
        sessionDefinition = new DefinitionFactories(2, 3);
        transactionDefinition = new DefinitionFactories(2, 4);
        errorDialogDefinition = new DefinitionFactories(2, 0);
        apiConfigDefinition = new DefinitionFactories(2, 12);
        httpClientDefinition = new DefinitionFactories(2, 13);
        webServiceDefinition = new DefinitionFactories(2, 14);
        fallbackDefinition = new DefinitionFactories(2, 16);
    }

    public DefinitionFactories(int arity, int id) { super(arity); this.id = id; }

    /**
     * Koin calls this with the Scope the lookup runs in and the parameters given to that get. Each
     * cast throws ClassCastException if invoke receives other types.
     */
    @Override
    public final Object invoke(Object receiver, Object params) {
        switch (id) {
            // Although placed first, this branch is reached only when no numbered case matches: id
            // 16 and any unknown id.
            default: {
                Scope scope = (Scope) receiver;
                // Resolved but not used by the created instance
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // The Context lookup above still has to succeed, so a container without a Context
                // definition fails the call before the DataBlock is made.
                return new DataBlock();
            }
            case 15: {
                Scope scope = (Scope) receiver;
                // No parameters are needed. The WebServiceApiClient singleton is resolved, and
                // built on first use, before its PushApi is returned.
                return ((WebServiceApiClient) scope.get(Reflection.getOrCreateKotlinClass(WebServiceApiClient.class), null, null)).getPushApi();
            }
            case 14: {
                Scope scope = (Scope) receiver;
                // All three dependencies come from the scope. OkHttpClient and Gson are the
                // singletons from ids 13 and 12, and Context must be registered in the container
                // or the get throws Koin's missing-definition error.
                OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
                return new WebServiceApiClient(okHttpClient, context, gson);
            }
            case 13: {
                // Ignores scope and parameters. As a singleton, this body runs at most once per
                // container.
                return new OkHttpClientFactory().create();
            }
            case 12: {
                // Default Gson configuration, built the same way as an unconfigured builder
                return new Gson();
            }
            // Id 11 is scoped in the GalveLinActivity scope, and parameter 0 must be the
            // ContractsView.
            case 11: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ContractsView view = (ContractsView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(ContractsView.class));
                // Both collaborators are resolved through the scope, which also searches its
                // linked scopes when the GalveLin scope itself does not define them.
                DualModeStatus contractsStore = (DualModeStatus) scope.get(Reflection.getOrCreateKotlinClass(DualModeStatus.class), null, null);
                DualModeReset contractsManager = (DualModeReset) scope.get(Reflection.getOrCreateKotlinClass(DualModeReset.class), null, null);
                return new ContractsPresenter(view, contractsStore, contractsManager);
            }
            case 10: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                // Example: resolving SettingsPresenter in the SettingsActivity scope with the view
                // as parameter 0 lands here through scanRepositoryDefinition, id 10. Without that
                // parameter, elementAt throws before ActivationFlow or UpdatePrefs are looked up.
                SettingsView view = (SettingsView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(SettingsView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                UpdatePrefs preferencesStore = (UpdatePrefs) scope.get(Reflection.getOrCreateKotlinClass(UpdatePrefs.class), null, null);
                return new SettingsPresenter(view, activationFlow, preferencesStore);
            }
            case 9: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                // Parameter 0 is used twice: as the presenter's view and as the value handed on to
                // the PermissionRequester lookup.
                FeatureModule view = (FeatureModule) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(FeatureModule.class));
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // A new TransactionInfoMapper is built from the Context on each run instead of
                // being resolved, so presenters never share one.
                TransactionInfoMapper transactionInfoMapper = new TransactionInfoMapper(context);
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                PushRegistrationContext pushRegistrationContext = (PushRegistrationContext) scope.get(Reflection.getOrCreateKotlinClass(PushRegistrationContext.class), null, null);
                NotificationsManager permissionChecker = (NotificationsManager) scope.get(Reflection.getOrCreateKotlinClass(NotificationsManager.class), null, null);
                // The FragmentActivity type qualifier selects the PermissionRequester definition
                // registered under that qualifier, not an unqualified one.
                KClass activityClass = Reflection.getOrCreateKotlinClass(FragmentActivity.class);
                // Requester bound to the hosting activity, created with the view as parameter
                PermissionRequester permissionRequester = (PermissionRequester) scope.get(Reflection.getOrCreateKotlinClass(PermissionRequester.class), new TypeQualifier(activityClass), new DispatchLambda(25, view));
                return new ScanPresenter(view, transactionInfoMapper, activationFlow, pushRegistrationContext, permissionChecker, permissionRequester);
            }
            case 8: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                HomeNavigator view = (HomeNavigator) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(HomeNavigator.class));
                // Only the view from parameter 0 is used; nothing is resolved from the scope.
                return new HomeStateHandler(view);
            }
            case 7: {
                Scope scope = (Scope) receiver;
                // Resolves NotificationPresenter with no qualifier and no parameters and returns
                // it cast, so the result depends on which NotificationPresenter definition the
                // scope finds.
                return (NotificationPresenter) scope.get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            }
            // Id 6 is registered as a factory. Its parameters are the view, two Booleans and
            // the notification payload at positions 0 to 3.
            case 6: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                NotificationView view = (NotificationView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(NotificationView.class));
                // Positions 1 and 2 share the Boolean type, so only their position tells the two
                // flags apart. A null at either position throws NullPointerException on unboxing.
                boolean flag = (Boolean) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
                boolean secondFlag = (Boolean) parameters.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
                NotificationPayload launchData = (NotificationPayload) parameters.elementAt(3, Reflection.getOrCreateKotlinClass(NotificationPayload.class));
                // The three collaborators are looked up only after all four parameters are read,
                // so a short parameter list fails before any scope lookup.
                PushNotificationHandler appStateRepository = (PushNotificationHandler) scope.get(Reflection.getOrCreateKotlinClass(PushNotificationHandler.class), null, null);
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                InactivityTimer notificationHandler = (InactivityTimer) scope.get(Reflection.getOrCreateKotlinClass(InactivityTimer.class), null, null);
                return new NotificationPresenter(view, flag, secondFlag, launchData, appStateRepository, activationFlow, notificationHandler);
            }
            case 5: {
                Scope scope = (Scope) receiver;
                // Same lookup as id 7.
                return (NotificationPresenter) scope.get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            }
            // Id 4 is the SplashPresenter factory, with the view at position 0 and the notification payload at
            // position 1. The presenter constructor takes the payload after ActivationFlow, so the
            // parameter order and the argument order differ.
            case 4: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                SplashView view = (SplashView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(SplashView.class));
                // The payload at position 1 is cast to NotificationPayload, so a value of another
                // type there throws ClassCastException.
                NotificationPayload launchData = (NotificationPayload) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(NotificationPayload.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                PushNotificationHandler appStateRepository = (PushNotificationHandler) scope.get(Reflection.getOrCreateKotlinClass(PushNotificationHandler.class), null, null);
                UpdatePrefs startupHandler = (UpdatePrefs) scope.get(Reflection.getOrCreateKotlinClass(UpdatePrefs.class), null, null);
                return new SplashPresenter(view, activationFlow, launchData, appStateRepository, startupHandler);
            }
            // Ids 3, 2 and 1 share one shape: the view from parameter 0 plus ActivationFlow from
            // the scope, passed to the presenter constructor in that order.
            case 3: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ReactivationWarningView view = (ReactivationWarningView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(ReactivationWarningView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                return new ReactivationWarningPresenter(view, activationFlow);
            }
            case 2: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ActivationView view = (ActivationView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(ActivationView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                return new ActivationPresenter(view, activationFlow);
            }
            case 1: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ReactivationConfirmationCodeView view = (ReactivationConfirmationCodeView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(ReactivationConfirmationCodeView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                return new ReactivationConfirmationCodePresenter(view, activationFlow);
            }
            case 0: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ErrorView view = (ErrorView) parameters.elementAt(0,
                        Reflection.getOrCreateKotlinClass(ErrorView.class));
                // Parameters are the view, the Throwable and the retry flag at positions 0 to 2.
                // The flag is unboxed, so a null there throws NullPointerException.
                Throwable throwable = (Throwable) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Throwable.class));
                boolean withRetryButton = (Boolean) parameters.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                // ActivationFlow is resolved after all parameters are read and is passed after the
                // flag.
                return new ErrorPresenter(view, throwable, withRetryButton, activationFlow);
            }
        }
    }
}
