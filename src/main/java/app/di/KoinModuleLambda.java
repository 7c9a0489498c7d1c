package app.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.x_2;

import activation.ActivatedHandler;
import activation.ActivationResponseParser;
import activation.ActivationStates;
import activation.FirstCryptogramHandler;
import activation.NotActivatedHandler;
import activation.SignatureRetrievedHandler;
import activationerror.ActivationErrorPresenter;
import activationscreen.ActivationPresenter;
import activation2.ActivationService;
import activation2.LimitedActivationService;
import app.activation.ActivationScanPresenter;
import app.activation2.ActivationCodeStepOneFragment;
import app.activation2.ActivationCodeStepTwoFragment;
import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.activation3.ReactivationFlagStore;
import app.contracts.services.ContractServices;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeComponents;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.error3.ErrorPresenter;
import app.help.HelpPresenter;
import app.helpdetails.HelpDetailsPresenter;
import app.notify.TransactionStore;
import app.push.PushDependencies;
import app.push.PushNotificationHandler;
import app.push.PushTransactionPresenter;
import app.pushlogin.PushLoginConfirmationPresenter;
import app.pushlogin.PushLoginConfirmationSuccessFragment;
import app.renrenia.RenreNiaPresenter;
import app.renrenia.RenreNiaSuccessFragment;
import app.push2.PushRegistrationContext;
import app.reactivation.ReactivationConfirmationCodePresenter;
import app.reactivation.ReactivationWarningPresenter;
import app.root.RootDetector;
import app.scan.ScanPresenter;
import app.securestore.SecureStore;
import app.splash.NotificationPresenter;
import app.splash.SplashPresenter;
import app.startup.AccountStores;
import app.startup.KeyStores;
import app.startup.StorageMigrator;
import app.storage.AppStorage;
import app.transaction.TransactionPresenter;
import app.transaction.ui.TransactionContract;
import app.transaction2.TransactionInfoMapper;
import home.actions.HomeStateHandler;
import info.InfoFragment;
import license.LicenseStore;
import migration.MigrationRunner;
import network.NetworkConfig;
import notification.TransactionParser;
import permission.PermissionRequester;
import permission.PermissionStore;
import profile.ProfileStore;
import scanstatus.ScanStatusPresenter;
import sdkconfig.SdkConfigHolder;
import session.InactivityTimer;
import session.SessionHandler;
import timeout.TimeoutStore;
import app.updateprefs.UpdatePrefs;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.pushregistration.PushRegistrationSuccessActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationTransparentActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.dsl.ScopeDSL;
import registry.DefinitionRegistry;

/**
 * One Function1 class serves as many definition blocks. The index fixed at construction picks
 * which block invoke runs. The constants below are the only instances this file creates.
 */
public final class KoinModuleLambda extends Lambda implements Function1 {
  /**
   * Arity 1 matches the single receiver each block takes, either a Module or a ScopeDSL.
   */
  public static final KoinModuleLambda INSTANCE_0 = new KoinModuleLambda(1, 0);

  public static final KoinModuleLambda INSTANCE_1 = new KoinModuleLambda(1, 1);

  public static final KoinModuleLambda INSTANCE_2 = new KoinModuleLambda(1, 2);

  public static final KoinModuleLambda INSTANCE_3 = new KoinModuleLambda(1, 3);

  public static final KoinModuleLambda INSTANCE_4 = new KoinModuleLambda(1, 4);

  public static final KoinModuleLambda INSTANCE_5 = new KoinModuleLambda(1, 5);

  public static final KoinModuleLambda INSTANCE_6 = new KoinModuleLambda(1, 6);

  public static final KoinModuleLambda INSTANCE_7 = new KoinModuleLambda(1, 7);

  public static final KoinModuleLambda INSTANCE_8 = new KoinModuleLambda(1, 8);

  public static final KoinModuleLambda INSTANCE_9 = new KoinModuleLambda(1, 9);

  public static final KoinModuleLambda INSTANCE_10 = new KoinModuleLambda(1, 10);

  public static final KoinModuleLambda INSTANCE_11 = new KoinModuleLambda(1, 11);

  public static final KoinModuleLambda INSTANCE_12 = new KoinModuleLambda(1, 12);

  public static final KoinModuleLambda INSTANCE_13 = new KoinModuleLambda(1, 13);

  public static final KoinModuleLambda INSTANCE_14 = new KoinModuleLambda(1, 14);

  public static final KoinModuleLambda INSTANCE_15 = new KoinModuleLambda(1, 15);

  public static final KoinModuleLambda INSTANCE_16 = new KoinModuleLambda(1, 16);

  public static final KoinModuleLambda INSTANCE_17 = new KoinModuleLambda(1, 17);

  public static final KoinModuleLambda INSTANCE_18 = new KoinModuleLambda(1, 18);

  public static final KoinModuleLambda INSTANCE_19 = new KoinModuleLambda(1, 19);

  public static final KoinModuleLambda INSTANCE_20 = new KoinModuleLambda(1, 20);

  public static final KoinModuleLambda INSTANCE_21 = new KoinModuleLambda(1, 21);

  public static final KoinModuleLambda INSTANCE_22 = new KoinModuleLambda(1, 22);

  public static final KoinModuleLambda INSTANCE_23 = new KoinModuleLambda(1, 23);

  public static final KoinModuleLambda INSTANCE_24 = new KoinModuleLambda(1, 24);

  public static final KoinModuleLambda INSTANCE_25 = new KoinModuleLambda(1, 25);

  public static final KoinModuleLambda INSTANCE_26 = new KoinModuleLambda(1, 26);

  public static final KoinModuleLambda INSTANCE_27 = new KoinModuleLambda(1, 27);

  public static final KoinModuleLambda INSTANCE_28 = new KoinModuleLambda(1, 28);

  public static final KoinModuleLambda INSTANCE_29 = new KoinModuleLambda(1, 29);

  /**
   * Final, so a given constant always runs the same block on every invoke call.
   */
  public final int index;

  /**
   * Values 0 to 28 select their own case; any other value runs the default block.
   */
  public KoinModuleLambda(int arity, int i) {
    super(arity);
    index = i;
  }

  /**
   * Runs exactly one block per call and always returns Unit.INSTANCE, the result a Kotlin lambda
   * of Unit type must give.
   */
  @Override
  public final Object invoke(Object obj) {
    // Each index is a separate module or scope definition block.
    switch(index) {
      case 0: {
        // Only cases 0 and 9 receive a Module; every other case expects a ScopeDSL. Passing the
        // wrong receiver fails with a ClassCastException at the cast that opens the case.
        Module moduleDsl = (Module) obj;
            ServiceDefinitions serviceDefinitions = ServiceDefinitions.NETWORK_CONFIG;
            // This Kind is reused for every singleton definition below, each of which resolves to
            // one shared instance.
            Kind kind = Kind.Singleton;
            // Every definition in this block is registered under this one root identifier;
            // changing it moves all of them at once.
            StringQualifier rootIdentifier = df.a_2.e;
            // With a null qualifier the class alone identifies the definition, so each class in
            // this block may appear only once without a qualifier.
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            NetworkConfig.class), null, serviceDefinitions, kind), moduleDsl);
            ServiceDefinitions serviceDefinitions2 = ServiceDefinitions.APP_STORAGE;

            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            AppStorage.class), null, serviceDefinitions2, kind), moduleDsl);

            // From this point the singleton factories come from DefinitionLambda, while those
            // above come from ServiceDefinitions. Both fill the same slot of BeanDefinition, so
            // the source does not change the Kind.
            DefinitionLambda definitionLambda = DefinitionLambda.SDK_CONFIG_HOLDER;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SdkConfigHolder.class), null, definitionLambda, kind), moduleDsl);

            DefinitionLambda definitionLambda2 = DefinitionLambda.PROFILE_STORE;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ProfileStore.class), null, definitionLambda2, kind), moduleDsl);

            DefinitionLambda definitionLambda3 = DefinitionLambda.ACTIVATION_DATA_STORE;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationDataStore.class), null, definitionLambda3, kind), moduleDsl);

            DefinitionLambda definitionLambda4 = DefinitionLambda.ROOT_DETECTOR;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            RootDetector.class), null, definitionLambda4, kind), moduleDsl);

            DefinitionLambda definitionLambda5 = DefinitionLambda.ACTIVATION_MANAGER;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationManager.class), null, definitionLambda5, kind), moduleDsl);

            DefinitionLambda definitionLambda6 = DefinitionLambda.SECURE_STORE;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SecureStore.class), null, definitionLambda6, kind), moduleDsl);

            DefinitionLambda definitionLambda7 = DefinitionLambda.MIGRATION_RUNNER;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            MigrationRunner.class), null, definitionLambda7, kind), moduleDsl);

            // Back to ServiceDefinitions for the factory. The Kind is still the shared singleton
            // value.
            ServiceDefinitions serviceDefinitions3 = ServiceDefinitions.INACTIVITY_TIMER;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            InactivityTimer.class), null, serviceDefinitions3, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions4 = ServiceDefinitions.TIMEOUT_STORE;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TimeoutStore.class), null, serviceDefinitions4, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions5 = ServiceDefinitions.REACTIVATION_FLAG_STORE;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ReactivationFlagStore.class), null, serviceDefinitions5, kind),
                    moduleDsl);

            ServiceDefinitions serviceDefinitions6 = ServiceDefinitions.LICENSE_STORE;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            LicenseStore.class), null, serviceDefinitions6, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions7 = ServiceDefinitions.KEY_STORES;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            KeyStores.class), null, serviceDefinitions7, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions8 = ServiceDefinitions.ACCOUNT_STORES;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            AccountStores.class), null, serviceDefinitions8, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions9 = ServiceDefinitions.STORAGE_MIGRATOR;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            StorageMigrator.class), null, serviceDefinitions9, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions10 = ServiceDefinitions.DUAL_MODE_STATUS;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DualModeStatus.class), null, serviceDefinitions10, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions11 = ServiceDefinitions.DUAL_MODE_RESET;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DualModeReset.class), null, serviceDefinitions11, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions12 = ServiceDefinitions.DUAL_MODE_COMPONENTS;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DualModeComponents.class), null, serviceDefinitions12, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions13 = ServiceDefinitions.ACTIVATION_FLOW;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationFlow.class), null, serviceDefinitions13, kind), moduleDsl);

            ServiceDefinitions serviceDefinitions14 = ServiceDefinitions.SESSION_HANDLER;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SessionHandler.class), null, serviceDefinitions14, kind), moduleDsl);

            // From here most definitions are factories. They go through moduleDsl.a with a
            // FactoryInstanceFactory instead of DefinitionRegistry.register. A new instance is
            // built on every lookup, so none of these can hold state meant to be shared between
            // callers.
            ServiceDefinitions serviceDefinitions15 = ServiceDefinitions.NOT_ACTIVATED_HANDLER;
            Kind factoryKind = Kind.Factory;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            NotActivatedHandler.class), null, serviceDefinitions15, factoryKind)));

            ServiceDefinitions serviceDefinitions16 = ServiceDefinitions.FIRST_CRYPTOGRAM_HANDLER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            FirstCryptogramHandler.class), null, serviceDefinitions16,
                    factoryKind)));

            ServiceDefinitions serviceDefinitions17 = ServiceDefinitions.SIGNATURE_RETRIEVED_HANDLER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SignatureRetrievedHandler.class), null, serviceDefinitions17,
                    factoryKind)));

            ServiceDefinitions serviceDefinitions18 = ServiceDefinitions.ACTIVATED_HANDLER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivatedHandler.class), null, serviceDefinitions18, factoryKind)));

            ServiceDefinitions serviceDefinitions19 = ServiceDefinitions.ACTIVATION_STATES;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationStates.class), null, serviceDefinitions19, factoryKind)));

            ServiceDefinitions serviceDefinitions20 = ServiceDefinitions.LIMITED_ACTIVATION_SERVICE;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            LimitedActivationService.class), null, serviceDefinitions20,
                    factoryKind)));

            ServiceDefinitions serviceDefinitions21 = ServiceDefinitions.ACTIVATION_SERVICE;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationService.class), null, serviceDefinitions21, factoryKind)));

            ServiceDefinitions serviceDefinitions22 = ServiceDefinitions.CONTRACT_SERVICES;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ContractServices.class), null, serviceDefinitions22, factoryKind)));

            ServiceDefinitions serviceDefinitions23 = ServiceDefinitions.ACTIVATION_RESPONSE_PARSER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationResponseParser.class), null, serviceDefinitions23,
                    factoryKind)));

            ServiceDefinitions serviceDefinitions24 = ServiceDefinitions.PUSH_REGISTRATION_CONTEXT;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PushRegistrationContext.class), null, serviceDefinitions24,
                    factoryKind)));

            ServiceDefinitions serviceDefinitions25 = ServiceDefinitions.TRANSACTION_PARSER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TransactionParser.class), null, serviceDefinitions25, factoryKind)));

            // TransactionInfoMapper is a singleton placed among the factories. It reuses kind, not
            // factoryKind, and goes through DefinitionRegistry.register like the singletons above.
            ServiceDefinitions serviceDefinitions26 = ServiceDefinitions.TRANSACTION_INFO_MAPPER;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TransactionInfoMapper.class), null, serviceDefinitions26, kind),
                    moduleDsl);

            ServiceDefinitions serviceDefinitions27 = ServiceDefinitions.PUSH_DEPENDENCIES;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PushDependencies.class), null, serviceDefinitions27, factoryKind)));

            ServiceDefinitions serviceDefinitions28 = ServiceDefinitions.PUSH_NOTIFICATION_HANDLER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PushNotificationHandler.class), null, serviceDefinitions28,
                    factoryKind)));

            ServiceDefinitions serviceDefinitions29 = ServiceDefinitions.TRANSACTION_STORE;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TransactionStore.class), null, serviceDefinitions29, factoryKind)));

            // UpdatePrefs is likewise a singleton in the middle of the factory run, so moving it
            // into the factory path would change how often it is built.
            ServiceDefinitions serviceDefinitions30 = ServiceDefinitions.UPDATE_PREFS;
            DefinitionRegistry.register(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            UpdatePrefs.class), null, serviceDefinitions30, kind), moduleDsl);

            // PermissionStore is a factory, so every lookup gets a new store object rather than a
            // shared one.
            DefinitionLambda definitionLambda8 = DefinitionLambda.PERMISSION_STORE;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PermissionStore.class), null, definitionLambda8, factoryKind)));

            // Qualifying by FragmentActivity keeps this PermissionRequester apart from the one
            // below. Both are factories, so each lookup builds a fresh requester.
            TypeQualifier namedIdentifier = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(FragmentActivity.class));

            DefinitionLambda definitionLambda9 = DefinitionLambda.ACTIVITY_PERMISSION_REQUESTER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PermissionRequester.class), namedIdentifier, definitionLambda9,
                    factoryKind)));

            // This second PermissionRequester definition can sit beside the first only because it
            // has a different qualifier. A lookup that gives no qualifier matches neither of the
            // two.
            TypeQualifier namedIdentifier2 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(x_2.class));

            DefinitionLambda definitionLambda10 = DefinitionLambda.FRAGMENT_PERMISSION_REQUESTER;
            moduleDsl.a(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PermissionRequester.class), namedIdentifier2, definitionLambda10,
                    factoryKind)));
            // Every block ends with Unit.INSTANCE, so callers cannot use the return value to tell
            // which block ran.
            return Unit.INSTANCE;
      }
      case 1: {
        // The String is Scoped under the enclosing scope's qualifier, so it lives as long as that
        // scope instance, and each scope instance gets its own. Having no qualifier, it is the
        // only plain String this scope can hold.
        ScopeDSL scopeDsl = (ScopeDSL) obj;
            DefinitionLambda definitionLambda11 = DefinitionLambda.HELP_DETAILS_STRING;
            // scopeQualifier ties the definition to the scope being declared, not to the root
            // identifier used in case 0.
            TypeQualifier namedIdentifier3 = scopeDsl.scopeQualifier;
            Kind kind = Kind.Scoped;
            scopeDsl.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier3,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda11, kind)));
            return Unit.INSTANCE;
      }
      case 2: {
        // Same pattern as case 1. A second String in the same scope would need its own qualifier.
        ScopeDSL scopeDsl2 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda12 = DefinitionLambda.ACTIVATION_STEP_ONE_STRING;
            TypeQualifier namedIdentifier4 = scopeDsl2.scopeQualifier;
            Kind kind2 = Kind.Scoped;
            scopeDsl2.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier4,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda12, kind2)));
            return Unit.INSTANCE;
      }
      case 3: {
        ScopeDSL scopeDsl3 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda13 = DefinitionLambda.ACTIVATION_STEP_TWO_STRING;
            TypeQualifier namedIdentifier5 = scopeDsl3.scopeQualifier;
            Kind kind3 = Kind.Scoped;
            scopeDsl3.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier5,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda13, kind3)));
            return Unit.INSTANCE;
      }
      case 4: {
        ScopeDSL scopeDsl4 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda14 = DefinitionLambda.PUSH_REGISTRATION_SUCCESS_STRING;
            TypeQualifier namedIdentifier6 = scopeDsl4.scopeQualifier;
            Kind kind4 = Kind.Scoped;
            scopeDsl4.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier6,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda14, kind4)));
            return Unit.INSTANCE;
      }
      case 5: {
        ScopeDSL scopeDsl5 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda15 = DefinitionLambda.PUSH_LOGIN_SUCCESS_STRING;
            TypeQualifier namedIdentifier7 = scopeDsl5.scopeQualifier;
            Kind kind5 = Kind.Scoped;
            scopeDsl5.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier7,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda15, kind5)));
            return Unit.INSTANCE;
      }
      case 6: {
        ScopeDSL scopeDsl6 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda16 = DefinitionLambda.PUSH_PAYMENT_SUCCESS_STRING;
            TypeQualifier namedIdentifier8 = scopeDsl6.scopeQualifier;
            Kind kind6 = Kind.Scoped;
            scopeDsl6.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier8,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda16, kind6)));
            return Unit.INSTANCE;
      }
      case 7: {
        ScopeDSL scopeDsl7 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda17 = DefinitionLambda.UPDATE_STRING;
            TypeQualifier namedIdentifier9 = scopeDsl7.scopeQualifier;
            Kind kind7 = Kind.Scoped;
            scopeDsl7.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier9,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda17, kind7)));
            return Unit.INSTANCE;
      }
      case 8: {
        ScopeDSL scopeDsl8 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda18 = DefinitionLambda.INFO_STRING;
            TypeQualifier namedIdentifier10 = scopeDsl8.scopeQualifier;
            Kind kind8 = Kind.Scoped;
            scopeDsl8.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier10,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda18, kind8)));
            return Unit.INSTANCE;
      }
      case 9: {
        // This block only declares the scopes. Their contents come from the blocks in cases 1 to
        // 8, each passed here as the matching constant.
        Module moduleDsl2 = (Module) obj;
            // Each scope is bound to a fixed constant, so INSTANCE_1 to INSTANCE_8 must keep their
            // current indexes. Renumbering a constant hands one screen the String definition meant
            // for another.
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    HelpDetailsActivity.class)), INSTANCE_1);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    ActivationCodeStepOneFragment.class)), INSTANCE_2);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    ActivationCodeStepTwoFragment.class)), INSTANCE_3);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    PushRegistrationSuccessActivity.class)), INSTANCE_4);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    PushLoginConfirmationSuccessFragment.class)), INSTANCE_5);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    RenreNiaSuccessFragment.class)), INSTANCE_6);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    UpdateActivity.class)), INSTANCE_7);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    InfoFragment.class)), INSTANCE_8);
            return Unit.INSTANCE;
      }
      case 10: {
        // The scope this contract lands in is set by whoever passes this block to scope; the block
        // itself fixes only the type and factory.
        ScopeDSL scopeDsl9 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda19 = DefinitionLambda.TRANSACTION_CONTRACT;
            TypeQualifier namedIdentifier11 = scopeDsl9.scopeQualifier;
            Kind kind9 = Kind.Scoped;
            // Cases 10 and 11 both define TransactionContract with no qualifier. They stay
            // distinct only because each block runs against its own ScopeDSL; putting both in one
            // scope would make them collide.
            scopeDsl9.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier11,
                    Reflection.getOrCreateKotlinClass(
                            TransactionContract.class), null, definitionLambda19, kind9)));
            return Unit.INSTANCE;
      }
      case 11: {
        ScopeDSL scopeDsl10 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda20 = DefinitionLambda.ALTERNATE_TRANSACTION_CONTRACT;
            TypeQualifier namedIdentifier12 = scopeDsl10.scopeQualifier;
            Kind kind10 = Kind.Scoped;
            scopeDsl10.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier12,
                    Reflection.getOrCreateKotlinClass(
                            TransactionContract.class), null, definitionLambda20, kind10)));
            return Unit.INSTANCE;
      }
      case 12: {
        ScopeDSL scopeDsl11 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda21 = DefinitionLambda.PUSH_TRANSACTION_PRESENTER;
            TypeQualifier namedIdentifier13 = scopeDsl11.scopeQualifier;
            Kind kind11 = Kind.Scoped;
            scopeDsl11.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier13,
                    Reflection.getOrCreateKotlinClass(
                            PushTransactionPresenter.class), null, definitionLambda21, kind11)));
            return Unit.INSTANCE;
      }
      case 13: {
        ScopeDSL scopeDsl12 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda22 = DefinitionLambda.HELP_PRESENTER;
            TypeQualifier namedIdentifier14 = scopeDsl12.scopeQualifier;
            Kind kind12 = Kind.Scoped;
            scopeDsl12.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier14,
                    Reflection.getOrCreateKotlinClass(
                            HelpPresenter.class), null, definitionLambda22, kind12)));
            return Unit.INSTANCE;
      }
      case 14: {
        ScopeDSL scopeDsl13 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda23 = DefinitionLambda.HELP_DETAILS_PRESENTER;
            TypeQualifier namedIdentifier15 = scopeDsl13.scopeQualifier;
            Kind kind13 = Kind.Scoped;
            scopeDsl13.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier15,
                    Reflection.getOrCreateKotlinClass(
                            HelpDetailsPresenter.class), null, definitionLambda23,
                    kind13)));
            return Unit.INSTANCE;
      }
      case 15: {
        ScopeDSL scopeDsl14 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda24 = DefinitionLambda.ACTIVATION_ERROR_PRESENTER;
            TypeQualifier namedIdentifier16 = scopeDsl14.scopeQualifier;
            Kind kind14 = Kind.Scoped;
            scopeDsl14.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier16,
                    Reflection.getOrCreateKotlinClass(
                            ActivationErrorPresenter.class), null, definitionLambda24, kind14)));
            return Unit.INSTANCE;
      }
      case 16: {
        ScopeDSL scopeDsl15 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda25 = DefinitionLambda.SCAN_PRESENTER;
            TypeQualifier namedIdentifier17 = scopeDsl15.scopeQualifier;
            Kind kind15 = Kind.Scoped;
            scopeDsl15.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier17,
                    Reflection.getOrCreateKotlinClass(
                            ScanPresenter.class), null, definitionLambda25, kind15)));
            return Unit.INSTANCE;
      }
      case 17: {
        ScopeDSL scopeDsl16 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda26 = DefinitionLambda.SCAN_STATUS_PRESENTER;
            TypeQualifier namedIdentifier18 = scopeDsl16.scopeQualifier;
            Kind kind16 = Kind.Scoped;
            scopeDsl16.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier18,
                    Reflection.getOrCreateKotlinClass(
                            ScanStatusPresenter.class), null, definitionLambda26, kind16)));
            return Unit.INSTANCE;
      }
      case 18: {
        ScopeDSL scopeDsl17 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda27 = DefinitionLambda.TRANSACTION_PRESENTER;
            TypeQualifier namedIdentifier19 = scopeDsl17.scopeQualifier;
            Kind kind17 = Kind.Scoped;
            scopeDsl17.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier19,
                    Reflection.getOrCreateKotlinClass(
                            TransactionPresenter.class), null, definitionLambda27, kind17)));
            return Unit.INSTANCE;
      }
      case 19: {
        ScopeDSL scopeDsl18 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda28 = DefinitionLambda.PUSH_LOGIN_CONFIRMATION_PRESENTER;
            TypeQualifier namedIdentifier20 = scopeDsl18.scopeQualifier;
            Kind kind18 = Kind.Scoped;
            scopeDsl18.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier20,
                    Reflection.getOrCreateKotlinClass(
                            PushLoginConfirmationPresenter.class), null, definitionLambda28,
                    kind18)));
            return Unit.INSTANCE;
      }
      case 20: {
        ScopeDSL scopeDsl19 = (ScopeDSL) obj;
            // This qualifier names the bean itself and is separate from the scope qualifier read
            // two lines below.
            TypeQualifier namedIdentifier21 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(SplashActivity.class));

            DefinitionLambda definitionLambda29 = DefinitionLambda.SPLASH_PRESENTER;
            TypeQualifier namedIdentifier22 = scopeDsl19.scopeQualifier;
            Kind kind19 = Kind.Scoped;
            // Unlike the other presenters in these blocks, this one carries a SplashActivity type
            // qualifier. Resolving SplashPresenter without that qualifier finds no match.
            scopeDsl19.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier22,
                    Reflection.getOrCreateKotlinClass(
                            SplashPresenter.class), namedIdentifier21, definitionLambda29,
                    kind19)));
            return Unit.INSTANCE;
      }
      case 21: {
        ScopeDSL scopeDsl20 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda30 = DefinitionLambda.PUSH_PAYMENT_PRESENTER;
            TypeQualifier namedIdentifier23 = scopeDsl20.scopeQualifier;
            Kind kind20 = Kind.Scoped;
            scopeDsl20.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier23,
                    Reflection.getOrCreateKotlinClass(
                            RenreNiaPresenter.class), null, definitionLambda30, kind20)));
            return Unit.INSTANCE;
      }
      case 22: {
        ScopeDSL scopeDsl21 = (ScopeDSL) obj;
            // From here the factories come from ServiceFactories rather than DefinitionLambda. The
            // Kind stays Scoped either way.
            ServiceFactories serviceFactories = ServiceFactories.ERROR_PRESENTER;
            TypeQualifier namedIdentifier24 = scopeDsl21.scopeQualifier;
            Kind kind21 = Kind.Scoped;
            scopeDsl21.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier24,
                    Reflection.getOrCreateKotlinClass(
                            ErrorPresenter.class), null, serviceFactories, kind21)));
            return Unit.INSTANCE;
      }
      case 23: {
        ScopeDSL scopeDsl22 = (ScopeDSL) obj;
            ServiceFactories serviceFactories2 = ServiceFactories.REACTIVATION_CONFIRMATION_CODE_PRESENTER;
            TypeQualifier namedIdentifier25 = scopeDsl22.scopeQualifier;
            Kind kind22 = Kind.Scoped;
            scopeDsl22.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier25,
                    Reflection.getOrCreateKotlinClass(
                            ReactivationConfirmationCodePresenter.class), null, serviceFactories2,
                    kind22)));
            return Unit.INSTANCE;
      }
      case 24: {
        ScopeDSL scopeDsl23 = (ScopeDSL) obj;
            ServiceFactories serviceFactories3 = ServiceFactories.ACTIVATION_PRESENTER;
            TypeQualifier namedIdentifier26 = scopeDsl23.scopeQualifier;
            Kind kind23 = Kind.Scoped;
            scopeDsl23.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier26,
                    Reflection.getOrCreateKotlinClass(
                            ActivationPresenter.class), null, serviceFactories3, kind23)));
            return Unit.INSTANCE;
      }
      case 25: {
        ScopeDSL scopeDsl24 = (ScopeDSL) obj;
            ServiceFactories serviceFactories4 = ServiceFactories.REACTIVATION_WARNING_PRESENTER;
            TypeQualifier namedIdentifier27 = scopeDsl24.scopeQualifier;
            Kind kind24 = Kind.Scoped;
            scopeDsl24.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier27,
                    Reflection.getOrCreateKotlinClass(
                            ReactivationWarningPresenter.class), null, serviceFactories4,
                    kind24)));
            return Unit.INSTANCE;
      }
      case 26: {
        ScopeDSL scopeDsl25 = (ScopeDSL) obj;
            // As in case 20, this type qualifier names the bean. The scope comes from the ScopeDSL
            // receiver.
            TypeQualifier namedIdentifier28 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(SplashNotificationActivity.class));

            ServiceFactories serviceFactories5 = ServiceFactories.SPLASH_NOTIFICATION_PRESENTER;
            TypeQualifier namedIdentifier29 = scopeDsl25.scopeQualifier;
            Kind kind25 = Kind.Scoped;
            // NotificationPresenter is also defined in case 27. The SplashNotificationActivity
            // qualifier keeps the two apart, and a lookup must pass the same qualifier to get this
            // one.
            scopeDsl25.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier29,
                    Reflection.getOrCreateKotlinClass(
                            NotificationPresenter.class), namedIdentifier28, serviceFactories5,
                    kind25)));
            return Unit.INSTANCE;
      }
      case 27: {
        ScopeDSL scopeDsl26 = (ScopeDSL) obj;
            TypeQualifier namedIdentifier30 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(SplashNotificationTransparentActivity.class));

            ServiceFactories serviceFactories6 = ServiceFactories.TRANSPARENT_NOTIFICATION_PRESENTER;
            TypeQualifier namedIdentifier31 = scopeDsl26.scopeQualifier;
            Kind kind26 = Kind.Scoped;
            // Same type as case 26, but keyed by SplashNotificationTransparentActivity. Dropping
            // either qualifier leaves two NotificationPresenter definitions with nothing to tell
            // them apart.
            scopeDsl26.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier31,
                    Reflection.getOrCreateKotlinClass(
                            NotificationPresenter.class), namedIdentifier30, serviceFactories6,
                    kind26)));
            return Unit.INSTANCE;
      }
      case 28: {
        ScopeDSL scopeDsl27 = (ScopeDSL) obj;
            ServiceFactories serviceFactories7 = ServiceFactories.HOME_STATE_HANDLER;
            TypeQualifier namedIdentifier32 = scopeDsl27.scopeQualifier;
            Kind kind27 = Kind.Scoped;
            scopeDsl27.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier32,
                    Reflection.getOrCreateKotlinClass(
                            HomeStateHandler.class), null, serviceFactories7, kind27)));
            return Unit.INSTANCE;
      }
      // Index 29 runs this branch, and so does any other index without its own case. A new block
      // therefore needs its own case above this one, or it will quietly register another
      // ActivationScanPresenter.
      default: {
        ScopeDSL scopeDsl28 = (ScopeDSL) obj;
            ServiceFactories serviceFactories8 = ServiceFactories.ACTIVATION_SCAN_PRESENTER;
            TypeQualifier namedIdentifier33 = scopeDsl28.scopeQualifier;
            Kind kind28 = Kind.Scoped;
            scopeDsl28.module.a(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier33,
                    Reflection.getOrCreateKotlinClass(
                            ActivationScanPresenter.class), null, serviceFactories8, kind28)));
            return Unit.INSTANCE;
      }
    }
  }
}
