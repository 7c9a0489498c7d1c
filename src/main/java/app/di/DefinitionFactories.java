package app.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.activation.DispatchLambda;
import app.activation.ScanPresenter;
import app.activation.ScanView;
import app.dualmode.ActivationFlow;
import app.dualmode.ContractsManager;
import app.dualmode.ContractsStore;
import bf.ParametersHolder;
import c6.SqlTypesSupport;
import identity.TypeQualifier;
import privanix.SettingsPresenter;
import privanix.SettingsView;
import app.galvelin.ContractsPresenter;
import app.galvelin.ContractsView;
import ef.Scope;
import app.splash.NotificationPresenter;
import app.splash.NotificationView;
import app.splash.SplashPresenter;
import app.splash.SplashView;
import l8.PermissionChecker;
import l8.PermissionRequester;
import app.push.AppStateRepository;
import o8.PreferencesStore;
import p8.DataBlock;
import app.error3.ErrorDialogPresenter;
import app.error3.ErrorDialogView;
import qd.OkHttpClient;
import r2.DefinitionHelper;
import app.transaction2.TransactionInfoMapper;
import app.updateprefs.StartupHandler;
import home.actions.HomeNavigator;
import home.actions.HomeStateHandler;
import session.NotificationHandler;
import notification.LaunchData;
import vc.Function2;
import app.codec2.Gson;
import app.codec2.l_2;
import app.codec2.m_2;
import app.push2.PushRegistrationContext;
import wc.ClassReference;
import wc.Lambda;
import wc.Reflection;
import app.reactivation.AccountPresenter;
import app.reactivation.AccountView;
import app.reactivation.SessionPresenter;
import app.reactivation.SessionView;
import y5.Excluder;
import z6.DialogPresenter;
import z6.DialogView;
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
     * Instances differ only in id, and invoke switches on it. The field name does not choose the
     * body, so check the case for the id before reusing a field.
     */
    public static final DefinitionFactories pushPresenterDefinition;
    public static final DefinitionFactories transactionResolver;
    public static final DefinitionFactories pushApiDefinition;
    public static final DefinitionFactories notificationPresenterDefinition;

    public static final DefinitionFactories scanRepositoryDefinition;
    public static final DefinitionFactories transactionFactory;
    public static final DefinitionFactories offlineDefinition;

    public static final DefinitionFactories presenterDefinition;
    public static final DefinitionFactories accountDefinition;
    public static final DefinitionFactories viewDefinition;
    public static final DefinitionFactories sessionDefinition;
    public static final DefinitionFactories transactionDefinition;
    public static final DefinitionFactories errorDialogDefinition;

    public static final DefinitionFactories apiConfigDefinition;
    public static final DefinitionFactories httpClientDefinition;
    public static final DefinitionFactories webServiceDefinition;
    public static final DefinitionFactories fallbackDefinition;

    /**
     * Selects the case in invoke. Ids 0 to 15 have their own case; 16 and any other value fall to
     * default and build a DataBlock.
     */
    public final int id;

    static {
        // Arity 2 matches invoke, which takes the scope and the parameters holder.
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

    @Override
    public final Object invoke(Object receiver, Object params) {
        switch (id) {
            // Reached by fallbackDefinition (id 16), which AppModules registers as a factory, so
            // every resolution runs this body and returns a new DataBlock.
            default: {
                Scope scope = (Scope) receiver;
                // Resolved but not used by the created instance
                Context context = (Context) scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class));
                return new DataBlock();
            }
            // Id 15 is registered as a singleton. The PushApi is taken from the
            // WebServiceApiClient singleton rather than built here.
            case 15: {
                Scope scope = (Scope) receiver;
                return ((WebServiceApiClient) scope.a(null, null,
                        DefinitionHelper.getParameter(scope, "$this$single", (ParametersHolder) params, "it", WebServiceApiClient.class))).getPushApi();
            }
            // Id 14 resolves the OkHttpClient and Gson singletons of ids 13 and 12, plus a Context
            // that must be resolvable from the scope.
            case 14: {
                Scope scope = (Scope) receiver;
                OkHttpClient okHttpClient = (OkHttpClient) scope.a(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
                Context context = (Context) scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class));
                Gson gson = (Gson) scope.a(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
                return new WebServiceApiClient(okHttpClient, context, gson);
            }
            case 13: {
                return new OkHttpClientFactory().create();
            }
            // Id 12 is the Gson singleton.
            case 12: {
                // Default Gson configuration, built the same way as an unconfigured builder
                Excluder excluder = Excluder.DEFAULT;
                HashMap instanceCreators = new HashMap<>();
                ArrayList factories = new ArrayList<>();
                ArrayList hierarchyFactories = new ArrayList<>();
                w5.a_2 fieldNamingStrategy = Gson.DEFAULT_FIELD_NAMING_STRATEGY;
                l_2 objectToNumberStrategy = Gson.DEFAULT_OBJECT_TO_NUMBER_STRATEGY;
                m_2 numberToNumberStrategy = Gson.DEFAULT_NUMBER_TO_NUMBER_STRATEGY;
                ArrayDeque reflectionFilters = new ArrayDeque<>();
                int size = factories.size();
                // This reserves room for both factory lists plus three more. With both lists empty
                // here, the capacity is 0 + 0 + 3 = 3 and allFactories stays empty.
                int capacity = hierarchyFactories.size() + size + 3;
                ArrayList allFactories = new ArrayList<>(capacity);
                allFactories.addAll(factories);
                // Each list is reversed before it is appended, so a factory added later comes
                // first, and all plain factories come before hierarchy factories.
                Collections.reverse(allFactories);
                ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                allFactories.addAll(reversedHierarchyFactories);
                boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                // Gson receives copies, so later changes to the local collections do not reach it.
                HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
                new ArrayList<>(factories);
                new ArrayList<>(hierarchyFactories);
                ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
                return new Gson(excluder, instanceCreatorsCopy, fieldNamingStrategy, allFactories,
                        objectToNumberStrategy, numberToNumberStrategy, reflectionFiltersCopy);
            }
            // Id 11 is scoped in the GalveLinActivity scope, and parameter 0 must be the
            // ContractsView.
            case 11: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ContractsView view = (ContractsView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", ContractsView.class));
                ContractsStore contractsStore = (ContractsStore) scope.a(null, null, Reflection.getOrCreateKotlinClass(ContractsStore.class));
                ContractsManager contractsManager = (ContractsManager) scope.a(null, null, Reflection.getOrCreateKotlinClass(ContractsManager.class));
                return new ContractsPresenter(view, contractsStore, contractsManager);
            }
            // Id 10 is scoped in the SettingsActivity scope, and parameter 0 must be the
            // SettingsView.
            case 10: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                SettingsView view = (SettingsView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", SettingsView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                PreferencesStore preferencesStore = (PreferencesStore) scope.a(null, null, Reflection.getOrCreateKotlinClass(PreferencesStore.class));
                return new SettingsPresenter(view, activationFlow, preferencesStore);
            }
            // For id 9, parameter 0 is the ScanView. The TransactionInfoMapper is built fresh for
            // each presenter instead of being resolved.
            case 9: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ScanView view = (ScanView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", ScanView.class));
                Context context = (Context) scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class));
                TransactionInfoMapper transactionInfoMapper = new TransactionInfoMapper(context);
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                PushRegistrationContext pushRegistrationContext = (PushRegistrationContext) scope.a(null, null, Reflection.getOrCreateKotlinClass(PushRegistrationContext.class));
                PermissionChecker permissionChecker = (PermissionChecker) scope.a(null, null, Reflection.getOrCreateKotlinClass(PermissionChecker.class));
                // The FragmentActivity type qualifier picks the PermissionRequester definition
                // registered under that qualifier, not an unqualified one.
                ClassReference activityClass = Reflection.getOrCreateKotlinClass(FragmentActivity.class);
                // Requester bound to the hosting activity, created with the view as parameter
                PermissionRequester permissionRequester = (PermissionRequester) scope.a(new TypeQualifier(activityClass),
                        new DispatchLambda(25, view), Reflection.getOrCreateKotlinClass(PermissionRequester.class));
                return new ScanPresenter(view, transactionInfoMapper, activationFlow, pushRegistrationContext, permissionChecker, permissionRequester);
            }
            // For id 8, parameter 0 is the HomeNavigator handed to HomeStateHandler.
            case 8: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                HomeNavigator view = (HomeNavigator) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", HomeNavigator.class));
                return new HomeStateHandler(view);
            }
            // Ids 7 and 5 share this body. Neither builds anything; both return the
            // NotificationPresenter the scope resolves, which relies on the factory of id 6.
            case 7: {
                Scope scope = (Scope) receiver;
                return (NotificationPresenter) scope.a(null, null,
                        DefinitionHelper.getParameter(scope, "$this$scoped", (ParametersHolder) params, "it", NotificationPresenter.class));
            }
            // Id 6 is registered as a factory. Its parameters are the view, two Booleans and
            // LaunchData at positions 0 to 3.
            case 6: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                NotificationView view = (NotificationView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$factory", parameters, "<name for destructuring parameter 0>", NotificationView.class));
                // Auto-unboxing throws NullPointerException if the Boolean at position 1 or 2 is
                // null.
                boolean flag = (Boolean) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
                boolean secondFlag = (Boolean) parameters.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
                LaunchData launchData = (LaunchData) parameters.elementAt(3, Reflection.getOrCreateKotlinClass(LaunchData.class));
                AppStateRepository appStateRepository = (AppStateRepository) scope.a(null, null, Reflection.getOrCreateKotlinClass(AppStateRepository.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                NotificationHandler notificationHandler = (NotificationHandler) scope.a(null, null, Reflection.getOrCreateKotlinClass(NotificationHandler.class));
                return new NotificationPresenter(view, flag, secondFlag, launchData, appStateRepository, activationFlow, notificationHandler);
            }
            // This is the same body as id 7: it resolves the NotificationPresenter from the scope
            // and builds nothing.
            case 5: {
                Scope scope = (Scope) receiver;
                return (NotificationPresenter) scope.a(null, null,
                        DefinitionHelper.getParameter(scope, "$this$scoped", (ParametersHolder) params, "it", NotificationPresenter.class));
            }
            // Id 4 is the SplashPresenter factory, with the view at position 0 and LaunchData at
            // position 1. The presenter constructor takes LaunchData after ActivationFlow, so the
            // parameter order and the argument order differ.
            case 4: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                SplashView view = (SplashView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$factory", parameters, "<name for destructuring parameter 0>", SplashView.class));
                LaunchData launchData = (LaunchData) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(LaunchData.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                AppStateRepository appStateRepository = (AppStateRepository) scope.a(null, null, Reflection.getOrCreateKotlinClass(AppStateRepository.class));
                StartupHandler startupHandler = (StartupHandler) scope.a(null, null, Reflection.getOrCreateKotlinClass(StartupHandler.class));
                return new SplashPresenter(view, activationFlow, launchData, appStateRepository, startupHandler);
            }
            // Id 3 reads only parameter 0; ActivationFlow comes from the scope.
            case 3: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                SessionView view = (SessionView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", SessionView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                return new SessionPresenter(view, activationFlow);
            }
            // For id 2, parameter 0 is the DialogView.
            case 2: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                DialogView view = (DialogView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", DialogView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                return new DialogPresenter(view, activationFlow);
            }
            // For id 1, parameter 0 is the AccountView.
            case 1: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                AccountView view = (AccountView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", AccountView.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                return new AccountPresenter(view, activationFlow);
            }
            // Id 0 reads the view, the Throwable and the retry flag at positions 0 to 2.
            case 0: {
                Scope scope = (Scope) receiver;
                ParametersHolder parameters = (ParametersHolder) params;
                ErrorDialogView view = (ErrorDialogView) parameters.elementAt(0,
                        DefinitionHelper.getParameter(scope, "$this$scoped", parameters, "<name for destructuring parameter 0>", ErrorDialogView.class));
                Throwable throwable = (Throwable) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Throwable.class));
                // A null retry flag throws NullPointerException on unboxing.
                boolean withRetryButton = (Boolean) parameters.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
                ActivationFlow activationFlow = (ActivationFlow) scope.a(null, null, Reflection.getOrCreateKotlinClass(ActivationFlow.class));
                return new ErrorDialogPresenter(view, throwable, withRetryButton, activationFlow);
            }
        }
    }
}
