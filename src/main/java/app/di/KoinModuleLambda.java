/*
 * Builds this program's Koin dependency graph from one Kotlin function class, where the index
 * field decides which definition block invoke runs. Index 0 takes a Module and registers the
 * root-scope singletons and factories. Index 9 takes a Module and declares eight scopes keyed by
 * screen classes, passing each one the instance with index 1 to 8 as its body. Every other index
 * takes a ScopeDSL and registers one scoped definition under that receiver's scope qualifier. Each
 * registration only records a BeanDefinition inside an instance factory; the objects themselves
 * are built by the DefinitionLambda, ServiceDefinitions or DefinitionFactories callback stored
 * with it.
 */
package app.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import activation.ActivatedHandler;
import activation.ActivationResponseParser;
import activation.ActivationStates;
import activation.FirstCryptogramHandler;
import activation.NotActivatedHandler;
import activation.SignatureRetrievedHandler;
import restart.RestartPresenter;
import activation.ActivationPresenter;
import activation2.ActivationService;
import activation2.LimitedActivationService;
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
import app.storage.JemmicStorage;
import app.transaction.TransactionPresenter;
import app.transaction.ui.TransactionContract;
import app.transaction2.TransactionInfoMapper;
import home.actions.HomeStateHandler;
import app.transaction.TransactionFragment;
import app.cleanup.ActivationCleaner;
import migration.DataMigrator;
import app.repository.AppRepository;
import notification.TransactionParser;
import permission.PermissionRequester;
import app.permissions.NotificationsManager;
import decoding.StringDecoder;
import transactiondetail.TransactionDetailPresenter;
import sdkconfig.SdkConfigHolder;
import session.InactivityTimer;
import session.SessionMonitor;
import app.time.Clock;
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
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Extends Kotlin's Lambda and implements Function1, so any instance can be passed where the Koin
 * DSL expects a one-argument Kotlin block, as Module.scope does in case 9. All thirty static
 * instances share the single invoke method and differ only in index.
 */
public final class KoinModuleLambda extends Lambda implements Function1 {
  /**
   * Root module block handled by case 0. Its argument must be a Module, or the cast at the top of
   * that case throws ClassCastException.
   */
  public static final KoinModuleLambda INSTANCE_0 = new KoinModuleLambda(1, 0);

  /**
   * Body for the HelpDetailsActivity scope. Case 9 passes it to Module.scope, and it runs case 1,
   * which adds one scoped String.
   */
  public static final KoinModuleLambda INSTANCE_1 = new KoinModuleLambda(1, 1);

  /**
   * Body for the ActivationCodeStepOneFragment scope declared in case 9. It runs case 2.
   */
  public static final KoinModuleLambda INSTANCE_2 = new KoinModuleLambda(1, 2);

  /**
   * Body for the ActivationCodeStepTwoFragment scope declared in case 9. It runs case 3.
   */
  public static final KoinModuleLambda INSTANCE_3 = new KoinModuleLambda(1, 3);

  /**
   * Body for the PushRegistrationSuccessActivity scope declared in case 9. It runs case 4.
   */
  public static final KoinModuleLambda INSTANCE_4 = new KoinModuleLambda(1, 4);

  /**
   * Body for the PushLoginConfirmationSuccessFragment scope declared in case 9. It runs case 5.
   */
  public static final KoinModuleLambda INSTANCE_5 = new KoinModuleLambda(1, 5);

  /**
   * Body for the RenreNiaSuccessFragment scope declared in case 9. It runs case 6.
   */
  public static final KoinModuleLambda INSTANCE_6 = new KoinModuleLambda(1, 6);

  /**
   * Body for the UpdateActivity scope declared in case 9. It runs case 7.
   */
  public static final KoinModuleLambda INSTANCE_7 = new KoinModuleLambda(1, 7);

  /**
   * Body for the TransactionFragment scope declared in case 9. It runs case 8, the last of the
   * scoped String registrations.
   */
  public static final KoinModuleLambda INSTANCE_8 = new KoinModuleLambda(1, 8);

  /**
   * Module block handled by case 9. It reads INSTANCE_1 to INSTANCE_8 from the static fields
   * above. These are all set during class initialisation, before any instance can be invoked.
   */
  public static final KoinModuleLambda INSTANCE_9 = new KoinModuleLambda(1, 9);

  /**
   * INSTANCE_10 to INSTANCE_28 run cases 10 to 28. Each expects a ScopeDSL and registers one
   * scoped definition. Nothing in this class hands them to Module.scope, so the scope each one
   * fills is whichever scope DSL invokes it.
   */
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

  /**
   * Index 29 has no case label, so this instance runs the default branch. Any other index outside
   * 0 to 28 given to the public constructor would reach the same branch.
   */
  public static final KoinModuleLambda INSTANCE_29 = new KoinModuleLambda(1, 29);

  /**
   * Selects the branch of invoke. It is set once in the constructor and never changes, so a given
   * instance runs the same block on every call.
   */
  public final int index;

  /**
   * Every static instance passes arity 1, matching the single receiver argument of
   * Function1.invoke. The index is stored without a range check; values above 28 or below 0 fall
   * to the default branch.
   */
  public KoinModuleLambda(int arity, int i) {
    super(arity);
    index = i;
  }

  /**
   * Runs the block chosen by index on obj, the DSL receiver: a Module for cases 0 and 9, and a
   * ScopeDSL for every other index. No branch constructs an application object; each only records
   * definitions and returns Unit.INSTANCE. Koin later calls the stored callbacks when a type is
   * resolved.
   */
  @Override
  public final Object invoke(Object obj) {
    // Each index is a separate module or scope definition block.
    switch(index) {
      // Registers the root-scope graph, first the singletons and then mostly factories. Example:
      // resolving SecureStore twice from the same Koin container yields one shared object.
      // Resolving NotActivatedHandler twice yields two separate objects built by
      // ServiceDefinitions.billingDefinition.
      case 0: {
        // The receiver is the Module whose definition index every call below adds to.
        Module moduleDsl = (Module) obj;
            ServiceDefinitions serviceDefinitions = ServiceDefinitions.storageDefinition;
            Kind kind = Kind.Singleton;
            // One root qualifier is shared by every registration in this case. These types
            // therefore resolve without opening a scope, and a scoped lookup that misses its own
            // definitions can still reach them through the root scope.
            StringQualifier rootIdentifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Every registration has the same shape: BeanDefinition(scope qualifier, primary type
            // as a KClass, qualifier, callback, kind, empty list, null), wrapped in the instance
            // factory that matches the kind. It is then indexed under the key of type, qualifier
            // and scope. A null qualifier means AppRepository is looked up by its class alone.
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            AppRepository.class), null, serviceDefinitions, kind, CollectionsKt.emptyList(), null)));
            // The callback beside each type is the only link between that type and the code that
            // builds it. Handing JemmicStorage another ServiceDefinitions entry would still
            // compile, but Koin would then return whatever that other callback produces when
            // JemmicStorage is requested.
            ServiceDefinitions serviceDefinitions2 = ServiceDefinitions.keyDefinition;

            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            JemmicStorage.class), null, serviceDefinitions2, kind, CollectionsKt.emptyList(), null)));

            // DefinitionLambda indices do not follow registration order: 2, 4, 5, 6, 7, 8 and 9
            // appear here, and 0, 1 and 3 come further down. To find a type's construction code,
            // follow the index, not the position.
            DefinitionLambda definitionLambda = DefinitionLambda.INSTANCE_2;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SdkConfigHolder.class), null, definitionLambda, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda2 = DefinitionLambda.INSTANCE_4;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            StringDecoder.class), null, definitionLambda2, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda3 = DefinitionLambda.INSTANCE_5;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationDataStore.class), null, definitionLambda3, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda4 = DefinitionLambda.INSTANCE_6;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            RootDetector.class), null, definitionLambda4, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda5 = DefinitionLambda.INSTANCE_7;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationManager.class), null, definitionLambda5, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda6 = DefinitionLambda.INSTANCE_8;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SecureStore.class), null, definitionLambda6, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda7 = DefinitionLambda.INSTANCE_9;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DataMigrator.class), null, definitionLambda7, kind, CollectionsKt.emptyList(), null)));

            // InactivityTimer, like the other singletons, is built once per Koin container. Any
            // mutable state it holds is therefore shared by every class that injects it.
            ServiceDefinitions serviceDefinitions3 = ServiceDefinitions.contextDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            InactivityTimer.class), null, serviceDefinitions3, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions4 = ServiceDefinitions.cryptoDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            Clock.class), null, serviceDefinitions4, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions5 = ServiceDefinitions.deviceInfoDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ReactivationFlagStore.class), null, serviceDefinitions5, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions6 = ServiceDefinitions.formatterDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationCleaner.class), null, serviceDefinitions6, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions7 = ServiceDefinitions.signerDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            KeyStores.class), null, serviceDefinitions7, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions8 = ServiceDefinitions.cacheDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            AccountStores.class), null, serviceDefinitions8, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions9 = ServiceDefinitions.loggerDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            StorageMigrator.class), null, serviceDefinitions9, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions10 = ServiceDefinitions.syncDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DualModeStatus.class), null, serviceDefinitions10, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions11 = ServiceDefinitions.notifierDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DualModeReset.class), null, serviceDefinitions11, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions12 = ServiceDefinitions.parserDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            DualModeComponents.class), null, serviceDefinitions12, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions13 = ServiceDefinitions.reporterDefinition;
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationFlow.class), null, serviceDefinitions13, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions14 = ServiceDefinitions.trackerDefinition;
            // SessionMonitor closes the run of 21 singletons that starts with AppRepository. Each
            // has a null qualifier and the Singleton kind.
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SessionMonitor.class), null, serviceDefinitions14, kind, CollectionsKt.emptyList(), null)));

            // From here most definitions are factories. They go through moduleDsl.a with a
            // FactoryInstanceFactory instead of a SingleInstanceFactory. A new instance is
            // built on every lookup, so none of these can hold state meant to be shared between
            // callers.
            ServiceDefinitions serviceDefinitions15 = ServiceDefinitions.billingDefinition;
            // The instance factory class decides the lifetime, and the Kind stored in the
            // BeanDefinition records it. The two match in every registration in this class, so
            // changing one requires changing the other to keep them consistent.
            Kind factoryKind = Kind.Factory;
            // Each class that injects NotActivatedHandler receives its own object. The same holds
            // for the three other handlers registered next.
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            NotActivatedHandler.class), null, serviceDefinitions15, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions16 = ServiceDefinitions.scheduleDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            FirstCryptogramHandler.class), null, serviceDefinitions16,
                    factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions17 = ServiceDefinitions.routerDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            SignatureRetrievedHandler.class), null, serviceDefinitions17,
                    factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions18 = ServiceDefinitions.viewModelDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivatedHandler.class), null, serviceDefinitions18, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions19 = ServiceDefinitions.helperDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationStates.class), null, serviceDefinitions19, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions20 = ServiceDefinitions.fallbackDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            LimitedActivationService.class), null, serviceDefinitions20,
                    factoryKind, CollectionsKt.emptyList(), null)));

            // ActivationService and LimitedActivationService are two unrelated primary types, each
            // with a null qualifier. A request for one never returns the other.
            ServiceDefinitions serviceDefinitions21 = ServiceDefinitions.tokenDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationService.class), null, serviceDefinitions21, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions22 = ServiceDefinitions.accountStoresDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ContractServices.class), null, serviceDefinitions22, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions23 = ServiceDefinitions.factoryDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            ActivationResponseParser.class), null, serviceDefinitions23,
                    factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions24 = ServiceDefinitions.repositoryDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PushRegistrationContext.class), null, serviceDefinitions24,
                    factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions25 = ServiceDefinitions.authDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TransactionParser.class), null, serviceDefinitions25, factoryKind, CollectionsKt.emptyList(), null)));

            // TransactionInfoMapper is a singleton placed among the factories. It reuses kind, not
            // factoryKind, and goes through a SingleInstanceFactory like the singletons above.
            ServiceDefinitions serviceDefinitions26 = ServiceDefinitions.mapperDefinition;
            // Resolving TransactionInfoMapper from the root scope returns one shared instance. The
            // neighbouring factory types return a new one per request.
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TransactionInfoMapper.class), null, serviceDefinitions26, kind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions27 = ServiceDefinitions.validatorDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PushDependencies.class), null, serviceDefinitions27, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions28 = ServiceDefinitions.pushDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PushNotificationHandler.class), null, serviceDefinitions28,
                    factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions29 = ServiceDefinitions.networkDefinition;
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            TransactionStore.class), null, serviceDefinitions29, factoryKind, CollectionsKt.emptyList(), null)));

            ServiceDefinitions serviceDefinitions30 = ServiceDefinitions.apiDefinition;
            // UpdatePrefs is a second singleton placed among the factories. Like
            // TransactionInfoMapper, it pairs kind with SingleInstanceFactory, so one shared
            // instance is returned.
            moduleDsl.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            UpdatePrefs.class), null, serviceDefinitions30, kind, CollectionsKt.emptyList(), null)));

            DefinitionLambda definitionLambda8 = DefinitionLambda.INSTANCE_0;
            // NotificationsManager is a factory built by DefinitionLambda.INSTANCE_0. The only two
            // qualified registrations in this case follow it.
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            NotificationsManager.class), null, definitionLambda8, factoryKind, CollectionsKt.emptyList(), null)));

            // The qualifier is derived from the FragmentActivity class object, not from a string.
            // To pick this binding, a caller must resolve PermissionRequester with a TypeQualifier
            // for that same class.
            TypeQualifier namedIdentifier = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(FragmentActivity.class));

            DefinitionLambda definitionLambda9 = DefinitionLambda.INSTANCE_1;
            // PermissionRequester is registered twice with the same primary type and root scope;
            // only the qualifier differs, so the two index keys stay distinct. A request with no
            // qualifier matches neither key, because both bindings carry one.
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PermissionRequester.class), namedIdentifier, definitionLambda9,
                    factoryKind, CollectionsKt.emptyList(), null)));

            TypeQualifier namedIdentifier2 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(Fragment.class));

            DefinitionLambda definitionLambda10 = DefinitionLambda.INSTANCE_3;
            // The second PermissionRequester binding sits under the Fragment qualifier and is
            // built by DefinitionLambda.INSTANCE_3. Which object a caller receives depends only on
            // the TypeQualifier it passes.
            moduleDsl.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootIdentifier,
                    Reflection.getOrCreateKotlinClass(
                            PermissionRequester.class), namedIdentifier2, definitionLambda10,
                    factoryKind, CollectionsKt.emptyList(), null)));
            // Function1.invoke must return an Object, and these DSL blocks produce no value, so
            // Unit.INSTANCE is returned. Every branch ends the same way.
            return Unit.INSTANCE;
      }
      // Body for the HelpDetailsActivity scope, reached through INSTANCE_1 from case 9.
      case 1: {
        ScopeDSL scopeDsl = (ScopeDSL) obj;
            DefinitionLambda definitionLambda11 = DefinitionLambda.INSTANCE_10;
            // The scope qualifier is read from the receiver, not fixed here. Because case 9 builds
            // this ScopeDSL for HelpDetailsActivity, the String lands in that scope and not in the
            // root.
            Qualifier namedIdentifier3 = scopeDsl.getScopeQualifier();
            Kind kind = Kind.Scoped;
            // Registers a scoped String with a null qualifier. Each open HelpDetailsActivity scope
            // builds one String from DefinitionLambda.INSTANCE_10 and reuses it until that scope
            // is closed.
            scopeDsl.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier3,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda11, kind, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // ActivationCodeStepOneFragment scope, with its String built by
      // DefinitionLambda.INSTANCE_11. The String registrations in cases 1 to 8 share a type and a
      // null qualifier; they stay apart only because their scope qualifiers differ.
      case 2: {
        ScopeDSL scopeDsl2 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda12 = DefinitionLambda.INSTANCE_11;
            Qualifier namedIdentifier4 = scopeDsl2.getScopeQualifier();
            Kind kind2 = Kind.Scoped;
            scopeDsl2.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier4,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda12, kind2, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // ActivationCodeStepTwoFragment scope, with its String built by
      // DefinitionLambda.INSTANCE_12.
      case 3: {
        ScopeDSL scopeDsl3 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda13 = DefinitionLambda.INSTANCE_12;
            Qualifier namedIdentifier5 = scopeDsl3.getScopeQualifier();
            Kind kind3 = Kind.Scoped;
            scopeDsl3.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier5,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda13, kind3, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // PushRegistrationSuccessActivity scope, with its String built by
      // DefinitionLambda.INSTANCE_13.
      case 4: {
        ScopeDSL scopeDsl4 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda14 = DefinitionLambda.INSTANCE_13;
            Qualifier namedIdentifier6 = scopeDsl4.getScopeQualifier();
            Kind kind4 = Kind.Scoped;
            scopeDsl4.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier6,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda14, kind4, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // PushLoginConfirmationSuccessFragment scope, with its String built by
      // DefinitionLambda.INSTANCE_14.
      case 5: {
        ScopeDSL scopeDsl5 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda15 = DefinitionLambda.INSTANCE_14;
            Qualifier namedIdentifier7 = scopeDsl5.getScopeQualifier();
            Kind kind5 = Kind.Scoped;
            scopeDsl5.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier7,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda15, kind5, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // RenreNiaSuccessFragment scope, with its String built by DefinitionLambda.INSTANCE_15.
      case 6: {
        ScopeDSL scopeDsl6 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda16 = DefinitionLambda.INSTANCE_15;
            Qualifier namedIdentifier8 = scopeDsl6.getScopeQualifier();
            Kind kind6 = Kind.Scoped;
            scopeDsl6.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier8,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda16, kind6, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // UpdateActivity scope, with its String built by DefinitionLambda.INSTANCE_16.
      case 7: {
        ScopeDSL scopeDsl7 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda17 = DefinitionLambda.INSTANCE_16;
            Qualifier namedIdentifier9 = scopeDsl7.getScopeQualifier();
            Kind kind7 = Kind.Scoped;
            scopeDsl7.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier9,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda17, kind7, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // TransactionFragment scope, with its String built by DefinitionLambda.INSTANCE_17. Across
      // cases 1 to 8, case n uses DefinitionLambda index n + 9.
      case 8: {
        ScopeDSL scopeDsl8 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda18 = DefinitionLambda.INSTANCE_17;
            Qualifier namedIdentifier10 = scopeDsl8.getScopeQualifier();
            Kind kind8 = Kind.Scoped;
            scopeDsl8.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier10,
                    Reflection.getOrCreateKotlinClass(
                            String.class), null, definitionLambda18, kind8, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Declares eight scopes, each keyed by a TypeQualifier for a screen class. Module.scope
      // builds a ScopeDSL for that qualifier and invokes the given instance on it. Trace: the
      // UpdateActivity line passes INSTANCE_7, so invoke runs case 7 with a ScopeDSL whose
      // qualifier is that TypeQualifier. Case 7 then registers a String built by
      // DefinitionLambda.INSTANCE_16 in that scope.
      case 9: {
        Module moduleDsl2 = (Module) obj;
            // Each qualifier is built from a class object, so a screen's scope qualifier matches
            // only that exact class.
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    HelpDetailsActivity.class)), INSTANCE_1);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    ActivationCodeStepOneFragment.class)), INSTANCE_2);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    ActivationCodeStepTwoFragment.class)), INSTANCE_3);
            // Activities and fragments are mixed in this list. The qualifier depends only on the
            // class passed, not on what kind of screen it is.
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    PushRegistrationSuccessActivity.class)), INSTANCE_4);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    PushLoginConfirmationSuccessFragment.class)), INSTANCE_5);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    RenreNiaSuccessFragment.class)), INSTANCE_6);
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    UpdateActivity.class)), INSTANCE_7);
            // TransactionFragment gets only the String from case 8 here. The TransactionContract
            // and presenter registrations in later cases are not attached by this block.
            moduleDsl2.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(
                    TransactionFragment.class)), INSTANCE_8);
            // Only scope declarations are made here. The scoped beans themselves are added when
            // each body runs inside Module.scope.
            return Unit.INSTANCE;
      }
      // Registers TransactionContract built by DefinitionLambda.INSTANCE_19. Cases 10 to 19 use
      // DefinitionLambda index n + 9.
      case 10: {
        ScopeDSL scopeDsl9 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda19 = DefinitionLambda.INSTANCE_19;
            Qualifier namedIdentifier11 = scopeDsl9.getScopeQualifier();
            Kind kind9 = Kind.Scoped;
            scopeDsl9.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier11,
                    Reflection.getOrCreateKotlinClass(
                            TransactionContract.class), null, definitionLambda19, kind9, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers TransactionContract again, with no qualifier but a different callback,
      // DefinitionLambda.INSTANCE_20. Because the index key is type, qualifier and scope, cases 10
      // and 11 can only coexist when run under different scope qualifiers.
      case 11: {
        ScopeDSL scopeDsl10 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda20 = DefinitionLambda.INSTANCE_20;
            Qualifier namedIdentifier12 = scopeDsl10.getScopeQualifier();
            Kind kind10 = Kind.Scoped;
            scopeDsl10.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier12,
                    Reflection.getOrCreateKotlinClass(
                            TransactionContract.class), null, definitionLambda20, kind10, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers PushTransactionPresenter as a scoped bean built by DefinitionLambda.INSTANCE_21.
      // One instance exists per scope instance.
      case 12: {
        ScopeDSL scopeDsl11 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda21 = DefinitionLambda.INSTANCE_21;
            Qualifier namedIdentifier13 = scopeDsl11.getScopeQualifier();
            Kind kind11 = Kind.Scoped;
            scopeDsl11.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier13,
                    Reflection.getOrCreateKotlinClass(
                            PushTransactionPresenter.class), null, definitionLambda21, kind11, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers the HelpPresenter imported from app.help, built by DefinitionLambda.INSTANCE_22.
      case 13: {
        ScopeDSL scopeDsl12 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda22 = DefinitionLambda.INSTANCE_22;
            Qualifier namedIdentifier14 = scopeDsl12.getScopeQualifier();
            Kind kind12 = Kind.Scoped;
            scopeDsl12.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier14,
                    Reflection.getOrCreateKotlinClass(
                            HelpPresenter.class), null, definitionLambda22, kind12, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers a second class named HelpPresenter, from app.helpdetails, built by
      // DefinitionLambda.INSTANCE_23.
      case 14: {
        ScopeDSL scopeDsl13 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda23 = DefinitionLambda.INSTANCE_23;
            Qualifier namedIdentifier15 = scopeDsl13.getScopeQualifier();
            Kind kind13 = Kind.Scoped;
            // The fully qualified name is required because the imported app.help.HelpPresenter has
            // the same simple name. The two types remain distinct keys for Koin.
            scopeDsl13.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier15,
                    Reflection.getOrCreateKotlinClass(
                            app.helpdetails.HelpPresenter.class), null, definitionLambda23,
                    kind13, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers RestartPresenter, built by DefinitionLambda.INSTANCE_24.
      case 15: {
        ScopeDSL scopeDsl14 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda24 = DefinitionLambda.INSTANCE_24;
            Qualifier namedIdentifier16 = scopeDsl14.getScopeQualifier();
            Kind kind14 = Kind.Scoped;
            scopeDsl14.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier16,
                    Reflection.getOrCreateKotlinClass(
                            RestartPresenter.class), null, definitionLambda24, kind14, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers the ScanPresenter imported from app.scan, built by DefinitionLambda.INSTANCE_25.
      // The default branch registers a different ScanPresenter class.
      case 16: {
        ScopeDSL scopeDsl15 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda25 = DefinitionLambda.INSTANCE_25;
            Qualifier namedIdentifier17 = scopeDsl15.getScopeQualifier();
            Kind kind15 = Kind.Scoped;
            scopeDsl15.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier17,
                    Reflection.getOrCreateKotlinClass(
                            ScanPresenter.class), null, definitionLambda25, kind15, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers TransactionDetailPresenter, built by DefinitionLambda.INSTANCE_26.
      case 17: {
        ScopeDSL scopeDsl16 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda26 = DefinitionLambda.INSTANCE_26;
            Qualifier namedIdentifier18 = scopeDsl16.getScopeQualifier();
            Kind kind16 = Kind.Scoped;
            scopeDsl16.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier18,
                    Reflection.getOrCreateKotlinClass(
                            TransactionDetailPresenter.class), null, definitionLambda26, kind16, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers TransactionPresenter, built by DefinitionLambda.INSTANCE_27.
      case 18: {
        ScopeDSL scopeDsl17 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda27 = DefinitionLambda.INSTANCE_27;
            Qualifier namedIdentifier19 = scopeDsl17.getScopeQualifier();
            Kind kind17 = Kind.Scoped;
            scopeDsl17.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier19,
                    Reflection.getOrCreateKotlinClass(
                            TransactionPresenter.class), null, definitionLambda27, kind17, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers PushLoginConfirmationPresenter, built by DefinitionLambda.INSTANCE_28, the last
      // of the n + 9 run.
      case 19: {
        ScopeDSL scopeDsl18 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda28 = DefinitionLambda.INSTANCE_28;
            Qualifier namedIdentifier20 = scopeDsl18.getScopeQualifier();
            Kind kind18 = Kind.Scoped;
            scopeDsl18.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier20,
                    Reflection.getOrCreateKotlinClass(
                            PushLoginConfirmationPresenter.class), null, definitionLambda28,
                    kind18, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers SplashPresenter under a qualifier, so callers must pass a TypeQualifier for
      // SplashActivity. Its callback, DefinitionLambda.INSTANCE_18, breaks the n + 9 pattern of
      // the cases around it.
      case 20: {
        ScopeDSL scopeDsl19 = (ScopeDSL) obj;
            // This TypeQualifier is the bean qualifier. It is separate from the scope qualifier
            // read from the receiver just below.
            TypeQualifier namedIdentifier21 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(SplashActivity.class));

            DefinitionLambda definitionLambda29 = DefinitionLambda.INSTANCE_18;
            Qualifier namedIdentifier22 = scopeDsl19.getScopeQualifier();
            Kind kind19 = Kind.Scoped;
            scopeDsl19.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier22,
                    Reflection.getOrCreateKotlinClass(
                            SplashPresenter.class), namedIdentifier21, definitionLambda29,
                    kind19, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers RenreNiaPresenter, built by DefinitionLambda.INSTANCE_29.
      case 21: {
        ScopeDSL scopeDsl20 = (ScopeDSL) obj;
            DefinitionLambda definitionLambda30 = DefinitionLambda.INSTANCE_29;
            Qualifier namedIdentifier23 = scopeDsl20.getScopeQualifier();
            Kind kind20 = Kind.Scoped;
            scopeDsl20.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier23,
                    Reflection.getOrCreateKotlinClass(
                            RenreNiaPresenter.class), null, definitionLambda30, kind20, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // From this case onward, callbacks come from DefinitionFactories instead of
      // DefinitionLambda. Here ErrorPresenter is built by errorDialogDefinition.
      case 22: {
        ScopeDSL scopeDsl21 = (ScopeDSL) obj;
            DefinitionFactories serviceFactories = DefinitionFactories.errorDialogDefinition;
            Qualifier namedIdentifier24 = scopeDsl21.getScopeQualifier();
            Kind kind21 = Kind.Scoped;
            scopeDsl21.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier24,
                    Reflection.getOrCreateKotlinClass(
                            ErrorPresenter.class), null, serviceFactories, kind21, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers ReactivationConfirmationCodePresenter, built by
      // DefinitionFactories.accountDefinition.
      case 23: {
        ScopeDSL scopeDsl22 = (ScopeDSL) obj;
            DefinitionFactories serviceFactories2 = DefinitionFactories.accountDefinition;
            Qualifier namedIdentifier25 = scopeDsl22.getScopeQualifier();
            Kind kind22 = Kind.Scoped;
            scopeDsl22.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier25,
                    Reflection.getOrCreateKotlinClass(
                            ReactivationConfirmationCodePresenter.class), null, serviceFactories2,
                    kind22, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers ActivationPresenter, built by DefinitionFactories.viewDefinition.
      case 24: {
        ScopeDSL scopeDsl23 = (ScopeDSL) obj;
            DefinitionFactories serviceFactories3 = DefinitionFactories.viewDefinition;
            Qualifier namedIdentifier26 = scopeDsl23.getScopeQualifier();
            Kind kind23 = Kind.Scoped;
            scopeDsl23.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier26,
                    Reflection.getOrCreateKotlinClass(
                            ActivationPresenter.class), null, serviceFactories3, kind23, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers ReactivationWarningPresenter, built by DefinitionFactories.sessionDefinition.
      case 25: {
        ScopeDSL scopeDsl24 = (ScopeDSL) obj;
            DefinitionFactories serviceFactories4 = DefinitionFactories.sessionDefinition;
            Qualifier namedIdentifier27 = scopeDsl24.getScopeQualifier();
            Kind kind24 = Kind.Scoped;
            scopeDsl24.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier27,
                    Reflection.getOrCreateKotlinClass(
                            ReactivationWarningPresenter.class), null, serviceFactories4,
                    kind24, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers NotificationPresenter under a TypeQualifier for SplashNotificationActivity,
      // built by notificationPresenterDefinition.
      case 26: {
        ScopeDSL scopeDsl25 = (ScopeDSL) obj;
            TypeQualifier namedIdentifier28 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(SplashNotificationActivity.class));

            DefinitionFactories serviceFactories5 = DefinitionFactories.notificationPresenterDefinition;
            Qualifier namedIdentifier29 = scopeDsl25.getScopeQualifier();
            Kind kind25 = Kind.Scoped;
            scopeDsl25.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier29,
                    Reflection.getOrCreateKotlinClass(
                            NotificationPresenter.class), namedIdentifier28, serviceFactories5,
                    kind25, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers NotificationPresenter again, under a TypeQualifier for
      // SplashNotificationTransparentActivity and with the transactionResolver callback. The
      // differing qualifiers keep the two keys apart even within one scope.
      case 27: {
        ScopeDSL scopeDsl26 = (ScopeDSL) obj;
            TypeQualifier namedIdentifier30 = new TypeQualifier(
                    Reflection.getOrCreateKotlinClass(SplashNotificationTransparentActivity.class));

            DefinitionFactories serviceFactories6 = DefinitionFactories.transactionResolver;
            Qualifier namedIdentifier31 = scopeDsl26.getScopeQualifier();
            Kind kind26 = Kind.Scoped;
            // A caller that resolves NotificationPresenter without one of the two qualifiers
            // matches neither registration.
            scopeDsl26.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier31,
                    Reflection.getOrCreateKotlinClass(
                            NotificationPresenter.class), namedIdentifier30, serviceFactories6,
                    kind26, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Registers HomeStateHandler, built by DefinitionFactories.presenterDefinition.
      case 28: {
        ScopeDSL scopeDsl27 = (ScopeDSL) obj;
            DefinitionFactories serviceFactories7 = DefinitionFactories.presenterDefinition;
            Qualifier namedIdentifier32 = scopeDsl27.getScopeQualifier();
            Kind kind27 = Kind.Scoped;
            scopeDsl27.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier32,
                    Reflection.getOrCreateKotlinClass(
                            HomeStateHandler.class), null, serviceFactories7, kind27, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
      // Reached by INSTANCE_29 and by any index outside 0 to 28. It registers
      // app.activation.ScanPresenter, a different class from the app.scan.ScanPresenter in case
      // 16.
      default: {
        ScopeDSL scopeDsl28 = (ScopeDSL) obj;
            DefinitionFactories serviceFactories8 = DefinitionFactories.pushPresenterDefinition;
            Qualifier namedIdentifier33 = scopeDsl28.getScopeQualifier();
            Kind kind28 = Kind.Scoped;
            // The fully qualified name avoids a clash with the imported ScanPresenter of the same
            // simple name. Koin indexes the two as separate types.
            scopeDsl28.getModule().indexPrimaryType(new ScopedInstanceFactory(new BeanDefinition(namedIdentifier33,
                    Reflection.getOrCreateKotlinClass(
                            app.activation.ScanPresenter.class), null, serviceFactories8, kind28, CollectionsKt.emptyList(), null), true));
            return Unit.INSTANCE;
      }
    }
  }
}
