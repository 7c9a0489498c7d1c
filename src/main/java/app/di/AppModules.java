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

import af.Module;
import identity.StringQualifier;
import identity.TypeQualifier;
import privanix.SettingsPresenter;
import df.ScopeRegistry;
import app.galvelin.ContractsPresenter;
import ff.ScopeDSL;
import app.splash.NotificationPresenter;
import app.splash.SplashPresenter;
import jc.Unit;
import l7.InfoFragment;
import app.transaction.ConfirmFragment;
import app.pushlogin.DetailsFragment;
import p8.DataBlock;
import app.renrenia.SummaryFragment;
import qd.OkHttpClient;
import r2.DefinitionHelper;
import vc.Function1;
import app.codec2.Gson;
import wc.ClassReference;
import wc.Lambda;
import wc.Reflection;
import we.BeanDefinition;
import we.Kind;
import ye.FactoryInstanceFactory;
import ye.ScopedInstanceFactory;

/**
 * Fills dependency injection modules and activity scopes; {@link #id} selects the content.
 */
public final class AppModules extends Lambda implements Function1 {
    /**
     * Instances differ only in id, and invoke switches on it; the field name does not choose the
     * body.
     */
    public static final AppModules settingsScopeRegistration;
    public static final AppModules galveLinScopeRegistration;
    public static final AppModules activityModuleRegistration;
    public static final AppModules singletonRegistration;

    /**
     * Ids 0 and 1 fill a scope DSL. Id 2 fills the presentation module, and id 3 or any id above 2
     * fills the data module.
     */
    public final int id;

    static {
        // Arity 1 matches invoke, which takes the DSL receiver.
        settingsScopeRegistration = new AppModules(1, 0);
        galveLinScopeRegistration = new AppModules(1, 1);
        activityModuleRegistration = new AppModules(1, 2);
        singletonRegistration = new AppModules(1, 3);
    }

    public AppModules(int arity, int id) { super(arity); this.id = id; }

    @Override
    public final Object invoke(Object module) {
        switch (id) {
            // This fills the SettingsActivity scope registered in case 2. scanRepositoryDefinition
            // has id 10, which builds the SettingsPresenter.
            case 0: {
                ScopeDSL scopeDsl = (ScopeDSL) module;
                DefinitionFactories definitionFactory = DefinitionFactories.scanRepositoryDefinition;
                TypeQualifier scopeQualifier = scopeDsl.scopeQualifier;
                Kind kind = Kind.Scoped;
                ClassReference presenterClass = Reflection.getOrCreateKotlinClass(SettingsPresenter.class);
                // The definition uses the scope's own qualifier and Kind.Scoped, so the presenter
                // is resolvable inside that scope rather than from the root.
                BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, presenterClass, null, definitionFactory, kind);
                ScopedInstanceFactory instanceFactory = new ScopedInstanceFactory(beanDefinition);
                scopeDsl.module.a(instanceFactory);
                return Unit.INSTANCE;
            }
            // This fills the GalveLinActivity scope. offlineDefinition has id 11, which
            // builds the ContractsPresenter.
            case 1: {
                ScopeDSL scopeDsl = (ScopeDSL) module;
                DefinitionFactories definitionFactory = DefinitionFactories.offlineDefinition;
                TypeQualifier scopeQualifier = scopeDsl.scopeQualifier;
                Kind kind = Kind.Scoped;
                ClassReference presenterClass = Reflection.getOrCreateKotlinClass(ContractsPresenter.class);
                BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, presenterClass, null, definitionFactory, kind);
                ScopedInstanceFactory instanceFactory = new ScopedInstanceFactory(beanDefinition);
                scopeDsl.module.a(instanceFactory);
                return Unit.INSTANCE;
            }
            // This builds the presentation module: one scope per activity or fragment type, keyed
            // by a TypeQualifier of its class.
            case 2: {
                Module moduleDsl = (Module) module;
                ClassReference splashActivityClass = Reflection.getOrCreateKotlinClass(SplashActivity.class);
                moduleDsl.scope(new TypeQualifier(splashActivityClass), ScopeDefinitions.splashScope);
                // transactionDefinition has id 4, which builds the SplashPresenter.
                DefinitionFactories splashPresenterFactory = DefinitionFactories.transactionDefinition;
                Kind factoryKind = Kind.Factory;
                ClassReference splashPresenterClass = Reflection.getOrCreateKotlinClass(SplashPresenter.class);
                StringQualifier rootQualifier = ScopeRegistry.rootScopeQualifier;
                // It is registered at the root qualifier as a factory, so each resolution builds a
                // new presenter and must supply the view and LaunchData parameters.
                BeanDefinition splashPresenterDefinition = new BeanDefinition(rootQualifier, splashPresenterClass, null, splashPresenterFactory, factoryKind);
                moduleDsl.a(new FactoryInstanceFactory(splashPresenterDefinition));
                ClassReference splashNotificationActivityClass = Reflection.getOrCreateKotlinClass(SplashNotificationActivity.class);
                moduleDsl.scope(new TypeQualifier(splashNotificationActivityClass), ScopeDefinitions.splashNotificationScope);
                // transactionFactory has id 6, the NotificationPresenter factory taking four
                // positional parameters.
                DefinitionFactories notificationPresenterFactory = DefinitionFactories.transactionFactory;
                ClassReference notificationPresenterClass = Reflection.getOrCreateKotlinClass(NotificationPresenter.class);
                BeanDefinition notificationPresenterDefinition = new BeanDefinition(rootQualifier, notificationPresenterClass, null, notificationPresenterFactory, factoryKind);
                moduleDsl.a(new FactoryInstanceFactory(notificationPresenterDefinition));
                ClassReference splashNotificationTransparentActivityClass = Reflection.getOrCreateKotlinClass(SplashNotificationTransparentActivity.class);
                moduleDsl.scope(new TypeQualifier(splashNotificationTransparentActivityClass), ScopeDefinitions.splashNotificationTransparentScope);
                ClassReference homeNotActivatedActivityClass = Reflection.getOrCreateKotlinClass(HomeNotActivatedActivity.class);
                moduleDsl.scope(new TypeQualifier(homeNotActivatedActivityClass), ScopeDefinitions.homeNotActivatedScope);
                ClassReference scanActivityClass = Reflection.getOrCreateKotlinClass(ScanActivity.class);
                moduleDsl.scope(new TypeQualifier(scanActivityClass), ScopeDefinitions.scanScope);
                ClassReference settingsActivityClass = Reflection.getOrCreateKotlinClass(SettingsActivity.class);
                // This scope and the next are filled by cases 0 and 1 of this class.
                moduleDsl.scope(new TypeQualifier(settingsActivityClass), settingsScopeRegistration);
                ClassReference galveLinActivityClass = Reflection.getOrCreateKotlinClass(GalveLinActivity.class);
                moduleDsl.scope(new TypeQualifier(galveLinActivityClass), galveLinScopeRegistration);
                ClassReference transactionActivityClass = Reflection.getOrCreateKotlinClass(TransactionActivity.class);
                moduleDsl.scope(new TypeQualifier(transactionActivityClass), ScopeDefinitions.transactionScope);
                ClassReference offlineTransactionActivityClass = Reflection.getOrCreateKotlinClass(OfflineTransactionActivity.class);
                moduleDsl.scope(new TypeQualifier(offlineTransactionActivityClass), ScopeDefinitions.offlineTransactionScope);
                ClassReference pushTransactionActivityClass = Reflection.getOrCreateKotlinClass(PushTransactionActivity.class);
                moduleDsl.scope(new TypeQualifier(pushTransactionActivityClass), ScopeDefinitions.pushTransactionScope);
                ClassReference helpActivityClass = Reflection.getOrCreateKotlinClass(HelpActivity.class);
                moduleDsl.scope(new TypeQualifier(helpActivityClass), ScopeDefinitions.helpScope);
                ClassReference helpDetailsActivityClass = Reflection.getOrCreateKotlinClass(HelpDetailsActivity.class);
                moduleDsl.scope(new TypeQualifier(helpDetailsActivityClass), ScopeDefinitions.helpDetailsScope);
                ClassReference activationActivityClass = Reflection.getOrCreateKotlinClass(ActivationActivity.class);
                moduleDsl.scope(new TypeQualifier(activationActivityClass), ScopeDefinitions.activationScope);
                ClassReference scanFragmentClass = Reflection.getOrCreateKotlinClass(ScanFragment.class);
                moduleDsl.scope(new TypeQualifier(scanFragmentClass), ScopeDefinitions.scanFragmentScope);
                ClassReference infoFragmentClass = Reflection.getOrCreateKotlinClass(InfoFragment.class);
                moduleDsl.scope(new TypeQualifier(infoFragmentClass), ScopeDefinitions.infoScope);
                ClassReference confirmFragmentClass = Reflection.getOrCreateKotlinClass(ConfirmFragment.class);
                moduleDsl.scope(new TypeQualifier(confirmFragmentClass), ScopeDefinitions.confirmScope);
                ClassReference detailsFragmentClass = Reflection.getOrCreateKotlinClass(DetailsFragment.class);
                moduleDsl.scope(new TypeQualifier(detailsFragmentClass), ScopeDefinitions.detailsScope);
                ClassReference summaryFragmentClass = Reflection.getOrCreateKotlinClass(SummaryFragment.class);
                moduleDsl.scope(new TypeQualifier(summaryFragmentClass), ScopeDefinitions.summaryScope);
                ClassReference errorActivityClass = Reflection.getOrCreateKotlinClass(ErrorActivity.class);
                moduleDsl.scope(new TypeQualifier(errorActivityClass), ScopeDefinitions.errorScope);
                ClassReference reactivationConfirmationCodeActivityClass = Reflection.getOrCreateKotlinClass(ReactivationConfirmationCodeActivity.class);
                moduleDsl.scope(new TypeQualifier(reactivationConfirmationCodeActivityClass), ScopeDefinitions.reactivationConfirmationCodeScope);
                ClassReference restartActivityClass = Reflection.getOrCreateKotlinClass(RestartActivity.class);
                moduleDsl.scope(new TypeQualifier(restartActivityClass), ScopeDefinitions.restartScope);
                ClassReference reactivationWarningActivityClass = Reflection.getOrCreateKotlinClass(ReactivationWarningActivity.class);
                moduleDsl.scope(new TypeQualifier(reactivationWarningActivityClass), ScopeDefinitions.reactivationWarningScope);
                return Unit.INSTANCE;
            }
            // Id 3 and any other unmatched id build the data module. Gson, OkHttpClient,
            // WebServiceApiClient and PushApi are registered as singletons at the root.
            default: {
                Module moduleDsl = (Module) module;
                DefinitionFactories gsonFactory = DefinitionFactories.apiConfigDefinition;
                Kind singletonKind = Kind.Singleton;
                ClassReference gsonClass = Reflection.getOrCreateKotlinClass(Gson.class);
                StringQualifier rootQualifier = ScopeRegistry.rootScopeQualifier;
                // Gson comes from id 12. The WebServiceApiClient of id 14 resolves it together
                // with the OkHttpClient of id 13.
                DefinitionHelper.registerSingle(new BeanDefinition(rootQualifier, gsonClass, null, gsonFactory, singletonKind), moduleDsl);
                DefinitionFactories httpClientFactory = DefinitionFactories.httpClientDefinition;
                ClassReference httpClientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                DefinitionHelper.registerSingle(new BeanDefinition(rootQualifier, httpClientClass, null, httpClientFactory, singletonKind), moduleDsl);
                DefinitionFactories webServiceFactory = DefinitionFactories.webServiceDefinition;
                ClassReference webServiceClass = Reflection.getOrCreateKotlinClass(WebServiceApiClient.class);
                DefinitionHelper.registerSingle(new BeanDefinition(rootQualifier, webServiceClass, null, webServiceFactory, singletonKind), moduleDsl);
                DefinitionFactories pushApiFactory = DefinitionFactories.pushApiDefinition;
                ClassReference pushApiClass = Reflection.getOrCreateKotlinClass(PushApi.class);
                // The PushApi of id 15 is taken from the WebServiceApiClient singleton.
                DefinitionHelper.registerSingle(new BeanDefinition(rootQualifier, pushApiClass, null, pushApiFactory, singletonKind), moduleDsl);
                DefinitionFactories dataBlockFactory = DefinitionFactories.fallbackDefinition;
                // DataBlock is registered as a factory rather than a singleton, so each resolution
                // returns a new instance.
                Kind factoryKind = Kind.Factory;
                ClassReference dataBlockClass = Reflection.getOrCreateKotlinClass(DataBlock.class);
                BeanDefinition dataBlockDefinition = new BeanDefinition(rootQualifier, dataBlockClass, null, dataBlockFactory, factoryKind);
                moduleDsl.a(new FactoryInstanceFactory(dataBlockDefinition));
                return Unit.INSTANCE;
            }
        }
    }
}
