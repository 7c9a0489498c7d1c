/*
 * Registers Koin definitions: each AppModules instance is a one-argument function that receives a
 * Module or ScopeDSL and adds bean definitions whose bodies are DefinitionFactories instances. The
 * id picks the content: 3 fills the data singletons, 2 fills the presentation module with one
 * scope per activity or fragment, and 0 and 1 fill the SettingsActivity and GalveLinActivity
 * scopes that id 2 opens. DataModule and PresentationModule each run one instance once, on a fresh
 * Module, inside their static initializers. Registration only indexes factories; no object is
 * built until Koin resolves its type.
 */
package app.di;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationTransparentActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.base.TransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.network.PushApi;
import com.dorsadex.jemmic.crontosignswiss.network.WebServiceApiClient;

import com.google.gson.Gson;

import app.galvelin.ContractsPresenter;
import app.pushlogin.PushLoginConfirmationFragment;
import app.renrenia.RenreNiaFragment;
import app.splash.NotificationPresenter;
import app.splash.SplashPresenter;
import app.transaction.TransactionFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.login.OfflineLoginConfirmationFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ScopeDSL;
import app.data.DataBlock;
import privanix.SettingsPresenter;

/**
 * Fills dependency injection modules and activity scopes; {@link #id} selects the content.
 */
public final class AppModules extends Lambda implements Function1 {
    /**
     * Id 0. Case 2 hands it to the SettingsActivity scope, so it runs against that scope's
     * ScopeDSL and not against a Module.
     */
    public static final AppModules settingsScopeRegistration;
    /**
     * Id 1. Case 2 hands it to the GalveLinActivity scope, so its cast to ScopeDSL holds only
     * there.
     */
    public static final AppModules galveLinScopeRegistration;
    /**
     * Id 2. PresentationModule invokes it on a new Module, which reaches case 2.
     */
    public static final AppModules activityModuleRegistration;
    /**
     * Id 3. No case matches 3, so DataModule's call lands in the default branch.
     */
    public static final AppModules singletonRegistration;

    /**
     * Switch key for invoke, fixed at construction. The four shared instances use 0 to 3, and any
     * value other than 0, 1 or 2 takes the default branch.
     */
    public final int id;

    static {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument. These instances are
        // created once here and referenced by case 2 and by the two module holders.
        settingsScopeRegistration = new AppModules(1, 0);
        galveLinScopeRegistration = new AppModules(1, 1);
        activityModuleRegistration = new AppModules(1, 2);
        singletonRegistration = new AppModules(1, 3);
    }

    /**
     * Only stores the id; all work happens in invoke.
     */
    public AppModules(int arity, int id) { super(arity); this.id = id; }

    /**
     * The argument type depends on id: a ScopeDSL for 0 and 1, a Module otherwise. A wrong type
     * throws ClassCastException at the first cast. The method always returns Unit, which
     * DataModule and PresentationModule ignore.
     */
    @Override
    public final Object invoke(Object module) {
        switch (id) {
            case 0: {
                ScopeDSL scopeDsl = (ScopeDSL) module;
                // scanRepositoryDefinition has id 10, so the SettingsPresenter is built by case 10
                // of DefinitionFactories, which reads the SettingsView from parameter 0.
                DefinitionFactories definitionFactory = DefinitionFactories.scanRepositoryDefinition;
                // Using the scope's own qualifier, the TypeQualifier of SettingsActivity, ties the
                // definition to that scope, so resolving SettingsPresenter from the root scope
                // finds nothing.
                Qualifier scopeQualifier = scopeDsl.getScopeQualifier();
                Kind kind = Kind.Scoped;
                KClass presenterClass = Reflection.getOrCreateKotlinClass(SettingsPresenter.class);
                // There is no qualifier (third argument) and the secondary type list is empty, so
                // lookups must ask for SettingsPresenter itself and not a supertype.
                BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, presenterClass, null, definitionFactory, kind, CollectionsKt.emptyList(), null);
                // Scoped kind with a ScopedInstanceFactory keeps one presenter per
                // SettingsActivity scope instance. The view parameter is read only on the first
                // resolution in that scope, and later gets return the cached presenter.
                ScopedInstanceFactory instanceFactory = new ScopedInstanceFactory(beanDefinition, true);
                // Indexes the factory in the owning module under a key built from the class, the
                // null qualifier and the scope qualifier.
                scopeDsl.getModule().indexPrimaryType(instanceFactory);
                return Unit.INSTANCE;
            }
            // This fills the GalveLinActivity scope. offlineDefinition has id 11, which
            // builds the ContractsPresenter.
            case 1: {
                ScopeDSL scopeDsl = (ScopeDSL) module;
                DefinitionFactories definitionFactory = DefinitionFactories.offlineDefinition;
                Qualifier scopeQualifier = scopeDsl.getScopeQualifier();
                Kind kind = Kind.Scoped;
                KClass presenterClass = Reflection.getOrCreateKotlinClass(ContractsPresenter.class);
                BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, presenterClass, null, definitionFactory, kind, CollectionsKt.emptyList(), null);
                // Same per-scope-instance caching as case 0, keyed by the GalveLinActivity scope
                // qualifier.
                ScopedInstanceFactory instanceFactory = new ScopedInstanceFactory(beanDefinition, true);
                scopeDsl.getModule().indexPrimaryType(instanceFactory);
                return Unit.INSTANCE;
            }
            // Example: PresentationModule calls activityModuleRegistration, id 2, which lands here
            // with a Module.
            case 2: {
                Module moduleDsl = (Module) module;
                KClass splashActivityClass = Reflection.getOrCreateKotlinClass(SplashActivity.class);
                // Module.scope creates a ScopeDSL for the SplashActivity type qualifier and runs
                // KoinModuleLambda.INSTANCE_20 on it to fill that scope.
                moduleDsl.scope(new TypeQualifier(splashActivityClass), KoinModuleLambda.INSTANCE_20);
                // transactionDefinition has id 4, so this factory runs DefinitionFactories case 4
                // and builds a SplashPresenter.
                DefinitionFactories splashPresenterFactory = DefinitionFactories.transactionDefinition;
                // Factory kind means every resolution runs the definition again and returns a new
                // presenter, so each caller's parameters are read.
                Kind factoryKind = Kind.Factory;
                KClass splashPresenterClass = Reflection.getOrCreateKotlinClass(SplashPresenter.class);
                // The root qualifier puts both presenter factories in the root scope rather than
                // in an activity scope.
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition splashPresenterDefinition = new BeanDefinition(rootQualifier, splashPresenterClass, null, splashPresenterFactory, factoryKind, CollectionsKt.emptyList(), null);
                // FactoryInstanceFactory keeps no instance, which matches the Factory kind set
                // above.
                moduleDsl.indexPrimaryType(new FactoryInstanceFactory(splashPresenterDefinition));
                KClass splashNotificationActivityClass = Reflection.getOrCreateKotlinClass(SplashNotificationActivity.class);
                moduleDsl.scope(new TypeQualifier(splashNotificationActivityClass), KoinModuleLambda.INSTANCE_26);
                // transactionFactory has id 6, which reads a view, two Booleans and a payload from
                // parameters 0 to 3, so a get of NotificationPresenter through this factory must
                // pass all four.
                DefinitionFactories notificationPresenterFactory = DefinitionFactories.transactionFactory;
                KClass notificationPresenterClass = Reflection.getOrCreateKotlinClass(NotificationPresenter.class);
                BeanDefinition notificationPresenterDefinition = new BeanDefinition(rootQualifier, notificationPresenterClass, null, notificationPresenterFactory, factoryKind, CollectionsKt.emptyList(), null);
                moduleDsl.indexPrimaryType(new FactoryInstanceFactory(notificationPresenterDefinition));
                KClass splashNotificationTransparentActivityClass = Reflection.getOrCreateKotlinClass(SplashNotificationTransparentActivity.class);
                moduleDsl.scope(new TypeQualifier(splashNotificationTransparentActivityClass), KoinModuleLambda.INSTANCE_27);
                KClass homeNotActivatedActivityClass = Reflection.getOrCreateKotlinClass(HomeNotActivatedActivity.class);
                moduleDsl.scope(new TypeQualifier(homeNotActivatedActivityClass), KoinModuleLambda.INSTANCE_28);
                KClass scanActivityClass = Reflection.getOrCreateKotlinClass(ScanActivity.class);
                moduleDsl.scope(new TypeQualifier(scanActivityClass), KoinModuleLambda.INSTANCE_29);
                KClass settingsActivityClass = Reflection.getOrCreateKotlinClass(SettingsActivity.class);
                // The Settings and GalveLin scopes use this class's own ids 0 and 1, so their
                // content is in cases 0 and 1 above. Every other scope here is filled by a
                // KoinModuleLambda instance.
                moduleDsl.scope(new TypeQualifier(settingsActivityClass), settingsScopeRegistration);
                KClass galveLinActivityClass = Reflection.getOrCreateKotlinClass(GalveLinActivity.class);
                moduleDsl.scope(new TypeQualifier(galveLinActivityClass), galveLinScopeRegistration);
                KClass transactionActivityClass = Reflection.getOrCreateKotlinClass(TransactionActivity.class);
                moduleDsl.scope(new TypeQualifier(transactionActivityClass), KoinModuleLambda.INSTANCE_10);
                KClass offlineTransactionActivityClass = Reflection.getOrCreateKotlinClass(OfflineTransactionActivity.class);
                moduleDsl.scope(new TypeQualifier(offlineTransactionActivityClass), KoinModuleLambda.INSTANCE_11);
                KClass pushTransactionActivityClass = Reflection.getOrCreateKotlinClass(PushTransactionActivity.class);
                moduleDsl.scope(new TypeQualifier(pushTransactionActivityClass), KoinModuleLambda.INSTANCE_12);
                KClass helpActivityClass = Reflection.getOrCreateKotlinClass(HelpActivity.class);
                moduleDsl.scope(new TypeQualifier(helpActivityClass), KoinModuleLambda.INSTANCE_13);
                KClass helpDetailsActivityClass = Reflection.getOrCreateKotlinClass(HelpDetailsActivity.class);
                moduleDsl.scope(new TypeQualifier(helpDetailsActivityClass), KoinModuleLambda.INSTANCE_14);
                KClass activationActivityClass = Reflection.getOrCreateKotlinClass(ActivationActivity.class);
                moduleDsl.scope(new TypeQualifier(activationActivityClass), KoinModuleLambda.INSTANCE_24);
                KClass scanFragmentClass = Reflection.getOrCreateKotlinClass(ScanFragment.class);
                // Fragments get scopes of their own, keyed by the fragment class, so their
                // definitions sit under a different qualifier from any activity's.
                moduleDsl.scope(new TypeQualifier(scanFragmentClass), KoinModuleLambda.INSTANCE_16);
                KClass infoFragmentClass = Reflection.getOrCreateKotlinClass(TransactionFragment.class);
                moduleDsl.scope(new TypeQualifier(infoFragmentClass), KoinModuleLambda.INSTANCE_18);
                KClass confirmFragmentClass = Reflection.getOrCreateKotlinClass(OfflineLoginConfirmationFragment.class);
                moduleDsl.scope(new TypeQualifier(confirmFragmentClass), KoinModuleLambda.INSTANCE_17);
                KClass detailsFragmentClass = Reflection.getOrCreateKotlinClass(PushLoginConfirmationFragment.class);
                moduleDsl.scope(new TypeQualifier(detailsFragmentClass), KoinModuleLambda.INSTANCE_19);
                KClass summaryFragmentClass = Reflection.getOrCreateKotlinClass(RenreNiaFragment.class);
                moduleDsl.scope(new TypeQualifier(summaryFragmentClass), KoinModuleLambda.INSTANCE_21);
                KClass errorActivityClass = Reflection.getOrCreateKotlinClass(ErrorActivity.class);
                moduleDsl.scope(new TypeQualifier(errorActivityClass), KoinModuleLambda.INSTANCE_22);
                KClass reactivationConfirmationCodeActivityClass = Reflection.getOrCreateKotlinClass(ReactivationConfirmationCodeActivity.class);
                moduleDsl.scope(new TypeQualifier(reactivationConfirmationCodeActivityClass), KoinModuleLambda.INSTANCE_23);
                KClass restartActivityClass = Reflection.getOrCreateKotlinClass(RestartActivity.class);
                moduleDsl.scope(new TypeQualifier(restartActivityClass), KoinModuleLambda.INSTANCE_15);
                KClass reactivationWarningActivityClass = Reflection.getOrCreateKotlinClass(ReactivationWarningActivity.class);
                moduleDsl.scope(new TypeQualifier(reactivationWarningActivityClass), KoinModuleLambda.INSTANCE_25);
                // Case 2 registers 22 type-qualified scopes and two root-scope factories.
                return Unit.INSTANCE;
            }
            // Reached for id 3 (singletonRegistration) and for any id outside 0 to 2; it expects a
            // Module.
            default: {
                Module moduleDsl = (Module) module;
                // apiConfigDefinition is id 12, so the Gson singleton comes from
                // DefinitionFactories case 12.
                DefinitionFactories gsonFactory = DefinitionFactories.apiConfigDefinition;
                // Singleton kind with SingleInstanceFactory means the first resolution builds the
                // object, and every later get in the container returns that same instance.
                Kind singletonKind = Kind.Singleton;
                KClass gsonClass = Reflection.getOrCreateKotlinClass(Gson.class);
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Registration order here need not follow dependency order, because each
                // definition looks up its dependencies only when Koin runs it.
                moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootQualifier, gsonClass, null, gsonFactory, singletonKind, CollectionsKt.emptyList(), null)));
                DefinitionFactories httpClientFactory = DefinitionFactories.httpClientDefinition;
                KClass httpClientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootQualifier, httpClientClass, null, httpClientFactory, singletonKind, CollectionsKt.emptyList(), null)));
                // Id 14 builds WebServiceApiClient from the OkHttpClient and Gson singletons plus
                // a Context, so one client is shared by all callers.
                DefinitionFactories webServiceFactory = DefinitionFactories.webServiceDefinition;
                KClass webServiceClass = Reflection.getOrCreateKotlinClass(WebServiceApiClient.class);
                moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootQualifier, webServiceClass, null, webServiceFactory, singletonKind, CollectionsKt.emptyList(), null)));
                // Id 15 returns getPushApi() of the WebServiceApiClient singleton. The PushApi is
                // therefore produced only after that client is built, and it is then cached as its
                // own singleton.
                DefinitionFactories pushApiFactory = DefinitionFactories.pushApiDefinition;
                KClass pushApiClass = Reflection.getOrCreateKotlinClass(PushApi.class);
                moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootQualifier, pushApiClass, null, pushApiFactory, singletonKind, CollectionsKt.emptyList(), null)));
                // fallbackDefinition has id 16, which falls into the default branch of
                // DefinitionFactories and builds the DataBlock.
                DefinitionFactories dataBlockFactory = DefinitionFactories.fallbackDefinition;
                // DataBlock alone is a factory here: each get returns a new DataBlock, unlike the
                // four cached singletons above.
                Kind factoryKind = Kind.Factory;
                KClass dataBlockClass = Reflection.getOrCreateKotlinClass(DataBlock.class);
                BeanDefinition dataBlockDefinition = new BeanDefinition(rootQualifier, dataBlockClass, null, dataBlockFactory, factoryKind, CollectionsKt.emptyList(), null);
                moduleDsl.indexPrimaryType(new FactoryInstanceFactory(dataBlockDefinition));
                return Unit.INSTANCE;
            }
        }
    }
}
