/*
 * Builds the app's services for Koin: each constant holds a kind, and invoke switches on it to
 * construct one object from the Scope it is given. Every case casts its two arguments, rejects
 * nulls, resolves what it needs from the Scope by class with no qualifier and no parameters, and
 * returns a new instance. Because the built types depend on one another, resolving a top-level
 * service such as DualModeComponents or PushNotificationHandler pulls in, recursively, the
 * repository, the storage migrator, the activation handlers and the push parts made by other kinds
 * here. Kind 1 alone has side effects: besides the AppRepository it fills static fields on
 * AppRepository and CryptoConsumer and may rebuild the shared AccountRecords holder. It also
 * encodes device build data, raises FieldArithmetic.dataStoreReady and then loads repository state
 * from ActivationManager. Every other kind only passes resolved objects to a constructor.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import app.keys.AccountRecords;

import sdkconfig.SdkConfigHolder;
import app.activation3.ActivationManager;
import app.activation3.ReactivationFlagStore;
import app.cleanup.ActivationCleaner;
import app.codec.Codec;
import decoding.StringDecoder;
import app.contracts.services.ContractServices;
import app.cronto.CryptoConsumer;
import app.decode.DecodeException;
import app.reactive.FieldArithmetic;
import app.deviceinfo.DeviceInfoEncoder;
import app.dispatch.Dispatcher;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeComponents;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.encoding.Encoder;
import app.endpoints.ByteTables;
import app.notify.TransactionStore;
import app.prefs.DevicePreferences;
import app.push.PushDependencies;
import app.push.PushNotificationHandler;
import app.push2.PushRegistrationContext;
import app.repository.AppRepository;
import app.root.RootDetector;
import app.secret.HexSecret;
import app.secret.KeyDerivation;
import app.securestore.SecureStore;
import app.startup.AccountStores;
import app.startup.KeyStores;
import app.startup.StorageMigrator;
import app.storage.JemmicStorage;
import app.time.Clock;
import app.transaction2.TransactionInfoMapper;
import activation.ActivatedHandler;
import activation.ActivationResponseParser;
import activation.ActivationStates;
import activation.FirstCryptogramHandler;
import activation.NotActivatedHandler;
import activation.SignatureRetrievedHandler;
import activation2.ActivationService;
import activation2.LimitedActivationService;
import migration.DataMigrator;
import notification.TransactionParser;
import app.updateprefs.UpdatePrefs;
import session.InactivityTimer;
import session.SessionMonitor;
import com.dorsadex.jemmic.crontosignswiss.network.PushApi;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin {@code single}/{@code factory} definition bodies merged into one function class;
 * {@link #kind} selects the definition.
 */
public final class ServiceDefinitions extends Lambda implements Function2 {
    /**
     * Kind 0 builds a new InactivityTimer and resolves nothing from the scope.
     */
    public static final ServiceDefinitions contextDefinition = new ServiceDefinitions(2, 0);

    /**
     * Kind 1 builds AppRepository and runs the startup side effects; it needs Context and
     * ActivationManager in the scope.
     */
    public static final ServiceDefinitions storageDefinition = new ServiceDefinitions(2, 1);

    /**
     * Kind 2 builds ReactivationFlagStore over the resolved SecureStore.
     */
    public static final ServiceDefinitions deviceInfoDefinition = new ServiceDefinitions(2, 2);

    /**
     * Kind 3 builds a Clock with no dependencies.
     */
    public static final ServiceDefinitions cryptoDefinition = new ServiceDefinitions(2, 3);

    /**
     * Kind 4 builds KeyStores from ActivationManager and the ActivationCleaner of kind 10.
     */
    public static final ServiceDefinitions signerDefinition = new ServiceDefinitions(2, 4);

    /**
     * Kind 5 builds AccountStores from ActivationManager and SdkConfigHolder.
     */
    public static final ServiceDefinitions cacheDefinition = new ServiceDefinitions(2, 5);

    /**
     * Kind 6 builds StorageMigrator from six resolved dependencies.
     */
    public static final ServiceDefinitions loggerDefinition = new ServiceDefinitions(2, 6);

    /**
     * Kind 7 builds DualModeStatus.
     */
    public static final ServiceDefinitions syncDefinition = new ServiceDefinitions(2, 7);

    /**
     * Kind 8 builds DualModeReset.
     */
    public static final ServiceDefinitions notifierDefinition = new ServiceDefinitions(2, 8);

    /**
     * Kind 9 builds DualModeComponents.
     */
    public static final ServiceDefinitions parserDefinition = new ServiceDefinitions(2, 9);

    /**
     * Kind 10 builds ActivationCleaner.
     */
    public static final ServiceDefinitions formatterDefinition = new ServiceDefinitions(2, 10);

    /**
     * Kind 11 builds ActivationFlow.
     */
    public static final ServiceDefinitions reporterDefinition = new ServiceDefinitions(2, 11);

    /**
     * Kind 12 builds SessionMonitor from the Context.
     */
    public static final ServiceDefinitions trackerDefinition = new ServiceDefinitions(2, 12);

    /**
     * Kind 13 builds NotActivatedHandler; it is the first kind whose receiver is labelled factory.
     */
    public static final ServiceDefinitions billingDefinition = new ServiceDefinitions(2, 13);

    /**
     * Kind 14 builds FirstCryptogramHandler.
     */
    public static final ServiceDefinitions scheduleDefinition = new ServiceDefinitions(2, 14);

    /**
     * Kind 15 builds SignatureRetrievedHandler with no dependencies.
     */
    public static final ServiceDefinitions routerDefinition = new ServiceDefinitions(2, 15);

    /**
     * Kind 16 builds ActivatedHandler.
     */
    public static final ServiceDefinitions viewModelDefinition = new ServiceDefinitions(2, 16);

    /**
     * Kind 17 builds ActivationStates from the cleaner and the four handlers.
     */
    public static final ServiceDefinitions helperDefinition = new ServiceDefinitions(2, 17);

    /**
     * Kind 18 builds LimitedActivationService.
     */
    public static final ServiceDefinitions fallbackDefinition = new ServiceDefinitions(2, 18);

    /**
     * Kind 19 builds ActivationService.
     */
    public static final ServiceDefinitions tokenDefinition = new ServiceDefinitions(2, 19);

    /**
     * Kind 20 builds ContractServices.
     */
    public static final ServiceDefinitions accountStoresDefinition = new ServiceDefinitions(2, 20);

    /**
     * Kind 21 builds JemmicStorage under a single receiver.
     */
    public static final ServiceDefinitions keyDefinition = new ServiceDefinitions(2, 21);

    /**
     * Kind 22 builds ActivationResponseParser.
     */
    public static final ServiceDefinitions factoryDefinition = new ServiceDefinitions(2, 22);

    /**
     * Kind 23 builds PushRegistrationContext.
     */
    public static final ServiceDefinitions repositoryDefinition = new ServiceDefinitions(2, 23);

    /**
     * Kind 24 builds TransactionParser.
     */
    public static final ServiceDefinitions authDefinition = new ServiceDefinitions(2, 24);

    /**
     * Kind 25 builds TransactionInfoMapper under a single receiver.
     */
    public static final ServiceDefinitions mapperDefinition = new ServiceDefinitions(2, 25);

    /**
     * Kind 26 builds PushDependencies.
     */
    public static final ServiceDefinitions validatorDefinition = new ServiceDefinitions(2, 26);

    /**
     * Kind 27 builds PushNotificationHandler.
     */
    public static final ServiceDefinitions pushDefinition = new ServiceDefinitions(2, 27);

    /**
     * Kind 28 builds TransactionStore.
     */
    public static final ServiceDefinitions networkDefinition = new ServiceDefinitions(2, 28);

    /**
     * This is the only constant here whose kind reaches the default branch; it yields UpdatePrefs
     * built from the Context.
     */
    public static final ServiceDefinitions apiDefinition = new ServiceDefinitions(2, 29);

    /**
     * Selects the switch case in invoke. Kinds 0 to 28 have their own case. Every other value, 29
     * included, falls to default and builds the UpdatePrefs.
     */
    public final int kind;

    /**
     * Every constant passes arity 2 to Lambda, matching the two arguments invoke takes. kind is
     * final, so a given instance always builds the same type.
     */
    public ServiceDefinitions(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Koin calls this with the resolving Scope as arg0 and the definition parameters as arg1; a
     * wrong type fails the cast with ClassCastException, and a null fails
     * Intrinsics.checkNotNullParameter, which throws with the receiver label or it. Each Scope.get
     * resolves purely by class, so a class with no registered definition makes Koin throw and
     * aborts the build.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                Scope single = (Scope) arg0;
                ParametersHolder it = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new InactivityTimer();
            case 1:
                Scope single2 = (Scope) arg0;
                ParametersHolder it2 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Every later step in this case uses this Context, so a failed lookup stops the
                // whole AppRepository build.
                Context context = (Context) single2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                AppRepository repository = new AppRepository();
                // The Context goes into a static field rather than the new instance, and it is
                // assigned before ActivationManager is resolved at the end of this case; each run
                // of this body overwrites it.
                AppRepository.context = context;
                context.getApplicationContext();
                // Mode 0 is Context.MODE_PRIVATE; these preferences are only used if the
                // AccountRecords holder is rebuilt below.
                SharedPreferences sharedPreferences = context.getApplicationContext()
                        .getSharedPreferences("cronto_prefs", 0);
                // Read through the application context. A null result still goes into
                // the device preferences if the holder is rebuilt below.
                String appAndroidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                        "android_id");
                // Recreate the preferences holder when it is missing or has no preferences.
                if (AccountRecords.s().L == null || ((DevicePreferences) AccountRecords.P.L).preferences == null) {
                    // P is cleared and given a new holder, and C() is called only after L holds
                    // the new DevicePreferences.
                    AccountRecords.P = null;
                    AccountRecords.P = new AccountRecords(17);
                    AccountRecords.P.L = new DevicePreferences(sharedPreferences, appAndroidId);
                    AccountRecords.P.C();
                }
                // CryptoConsumer's static codec, encoder and dispatcher are replaced by new
                // objects each time this body runs, so anything that kept the old ones still holds
                // them.
                CryptoConsumer.codec = new Codec(4);
                CryptoConsumer.encoder = new Encoder();
                CryptoConsumer.dispatcher = new Dispatcher(4);
                System.nanoTime();
                // The buffer is set before the first write call on the encoder.
                DeviceInfoEncoder deviceInfo = new DeviceInfoEncoder();
                deviceInfo.buffer = new ByteArrayOutputStream();
                // Read again, this time through the given Context; when it is null the ID step is
                // skipped and only the build strings follow.
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                if (androidId != null) {
                    try {
                        // The Android ID is a hex string; turn it into bytes.
                        int length = androidId.length() / 2;
                        // The byte count is half the string length, rounded down, so an odd-length
                        // string loses its last digit: "a1b2c" gives 2 bytes, from "a1" and "b2".
                        byte[] idBytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int offset = index * 2;
                            // parseInt reads each pair as 0 to 255 and the cast wraps values above
                            // 127, so "ff" becomes 255 and then (byte) -1.
                            idBytes[index] = (byte) Integer.parseInt(androidId.substring(offset, offset + 2), 16);
                        }
                        // The derived value, not the raw ID bytes, is handed to the encoder,
                        // numbered 1 ahead of the build strings numbered 2 to 6.
                        deviceInfo.writeValue(KeyDerivation.derive(new HexSecret(idBytes, 3), "MOBILE_ID", 8), 1);
                    } catch (DecodeException ignored) {}
                }
                // The build strings are written whether the ID was absent or its derivation threw
                // DecodeException.
                deviceInfo.writeString(2, Build.MANUFACTURER);
                deviceInfo.writeString(3, Build.MODEL);
                deviceInfo.writeString(4, Build.ID);
                deviceInfo.writeString(5, Build.VERSION.RELEASE);
                deviceInfo.writeString(6, Build.FINGERPRINT);
                deviceInfo.writeValue(null, 0);
                deviceInfo.buffer.toByteArray();
                // The flag is raised before ActivationManager is resolved and loadState runs, so
                // code reached during that lookup or inside loadState already sees it set.
                FieldArithmetic.dataStoreReady = true;
                // ActivationManager's own definition must not resolve AppRepository, or this
                // lookup would re-enter the definition still being built. The value returned is
                // the repository made at the top of this case.
                AppRepository.loadState((ActivationManager) single2.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null));
                return repository;
            case 2:
                Scope single3 = (Scope) arg0;
                ParametersHolder it3 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(it3, "it");
                // Kinds 7, 8 and 14 consume this flag store; under the single receiver they all
                // get this one instance wrapping one SecureStore.
                ReactivationFlagStore flagStore = new ReactivationFlagStore(
                        (SecureStore) single3.get(Reflection.getOrCreateKotlinClass(SecureStore.class), null, null));
                return flagStore;
            case 3:
                Scope single4 = (Scope) arg0;
                ParametersHolder it4 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single4, "$this$single");
                Intrinsics.checkNotNullParameter(it4, "it");
                return new Clock();
            case 4:
                Scope single5 = (Scope) arg0;
                ParametersHolder it5 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single5, "$this$single");
                Intrinsics.checkNotNullParameter(it5, "it");
                // Resolving KeyStores also builds the kind 10 cleaner if it does not exist yet.
                // StorageMigrator (kind 6) and PushRegistrationContext (kind 23) consume
                // KeyStores.
                KeyStores keyStores = new KeyStores(
                        (ActivationManager) single5.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null),
                        (ActivationCleaner) single5.get(Reflection.getOrCreateKotlinClass(ActivationCleaner.class), null, null));
                return keyStores;
            case 5:
                Scope single6 = (Scope) arg0;
                ParametersHolder it6 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single6, "$this$single");
                Intrinsics.checkNotNullParameter(it6, "it");
                // StorageMigrator (kind 6) is the only consumer of AccountStores here.
                AccountStores accountStores = new AccountStores(
                        (ActivationManager) single6.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null),
                        (SdkConfigHolder) single6.get(Reflection.getOrCreateKotlinClass(SdkConfigHolder.class), null, null));
                return accountStores;
            case 6:
                Scope single7 = (Scope) arg0;
                ParametersHolder it7 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single7, "$this$single");
                Intrinsics.checkNotNullParameter(it7, "it");
                // This single holds factory-built objects: ActivationStates (kind 17) and
                // ActivationResponseParser (kind 22) are created once, when the migrator is first
                // resolved, and kept for its lifetime. Building it also builds kinds 4, 5 and 21,
                // plus, through kind 17, kinds 10, 13 to 16 and 18 to 20.
                StorageMigrator migrator = new StorageMigrator(
                        (AccountStores) single7.get(Reflection.getOrCreateKotlinClass(AccountStores.class), null, null),
                        (KeyStores) single7.get(Reflection.getOrCreateKotlinClass(KeyStores.class), null, null),
                        (ActivationStates) single7.get(Reflection.getOrCreateKotlinClass(ActivationStates.class), null, null),
                        (JemmicStorage) single7.get(Reflection.getOrCreateKotlinClass(JemmicStorage.class), null, null),
                        (DataMigrator) single7.get(Reflection.getOrCreateKotlinClass(DataMigrator.class), null, null),
                        (ActivationResponseParser) single7.get(Reflection.getOrCreateKotlinClass(ActivationResponseParser.class), null, null));
                return migrator;
            case 7:
                Scope single8 = (Scope) arg0;
                ParametersHolder it8 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single8, "$this$single");
                Intrinsics.checkNotNullParameter(it8, "it");
                // DualModeStatus needs AppRepository, so its first resolution runs all of kind 1's
                // startup side effects and the whole StorageMigrator chain.
                DualModeStatus status = new DualModeStatus(
                        (AppRepository) single8.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null),
                        (StorageMigrator) single8.get(Reflection.getOrCreateKotlinClass(StorageMigrator.class), null, null),
                        (ReactivationFlagStore) single8.get(Reflection.getOrCreateKotlinClass(ReactivationFlagStore.class), null, null));
                return status;
            case 8:
                Scope single9 = (Scope) arg0;
                ParametersHolder it9 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single9, "$this$single");
                Intrinsics.checkNotNullParameter(it9, "it");
                // Kinds 1, 6 and 2 are singles, so the reset and the status share one repository,
                // migrator and flag store.
                DualModeReset reset = new DualModeReset(
                        (AppRepository) single9.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null),
                        (StorageMigrator) single9.get(Reflection.getOrCreateKotlinClass(StorageMigrator.class), null, null),
                        (DualModeStatus) single9.get(Reflection.getOrCreateKotlinClass(DualModeStatus.class), null, null),
                        (ReactivationFlagStore) single9.get(Reflection.getOrCreateKotlinClass(ReactivationFlagStore.class), null, null));
                return reset;
            case 9:
                Scope single10 = (Scope) arg0;
                ParametersHolder it10 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single10, "$this$single");
                Intrinsics.checkNotNullParameter(it10, "it");
                // DualModeComponents is resolved by kinds 11, 26, 27 and 28, so whichever of them
                // is resolved first pays for building kinds 1, 6, 7 and 8.
                DualModeComponents components = new DualModeComponents(
                        (AppRepository) single10.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null),
                        (StorageMigrator) single10.get(Reflection.getOrCreateKotlinClass(StorageMigrator.class), null, null),
                        (DualModeStatus) single10.get(Reflection.getOrCreateKotlinClass(DualModeStatus.class), null, null),
                        (DualModeReset) single10.get(Reflection.getOrCreateKotlinClass(DualModeReset.class), null, null));
                return components;
            case 10:
                Scope single11 = (Scope) arg0;
                ParametersHolder it11 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single11, "$this$single");
                Intrinsics.checkNotNullParameter(it11, "it");
                // Both KeyStores (kind 4) and ActivationStates (kind 17) receive this cleaner.
                ActivationCleaner cleaner = new ActivationCleaner(
                        (ActivationManager) single11.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null));
                return cleaner;
            case 11:
                Scope single12 = (Scope) arg0;
                ParametersHolder it12 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single12, "$this$single");
                Intrinsics.checkNotNullParameter(it12, "it");
                // TransactionParser (kind 24) is the only consumer of ActivationFlow here.
                ActivationFlow activationFlow = new ActivationFlow(
                        (DualModeComponents) single12.get(Reflection.getOrCreateKotlinClass(DualModeComponents.class), null, null));
                return activationFlow;
            case 12:
                Scope single13 = (Scope) arg0;
                ParametersHolder it13 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single13, "$this$single");
                Intrinsics.checkNotNullParameter(it13, "it");
                // PushRegistrationContext (kind 23) is the only consumer of SessionMonitor here.
                SessionMonitor sessionMonitor = new SessionMonitor(
                        (Context) single13.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                return sessionMonitor;
            case 13:
                Scope factory = (Scope) arg0;
                ParametersHolder it14 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it14, "it");
                // Each resolution returns a new handler holding a new ActivationService from kind
                // 19.
                NotActivatedHandler notActivatedHandler = new NotActivatedHandler(
                        (ActivationService) factory.get(Reflection.getOrCreateKotlinClass(ActivationService.class), null, null));
                return notActivatedHandler;
            case 14:
                Scope factory2 = (Scope) arg0;
                ParametersHolder it15 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory2, "$this$factory");
                Intrinsics.checkNotNullParameter(it15, "it");
                // Each handler gets a new ContractServices from kind 20 but the shared
                // ReactivationFlagStore from kind 2.
                FirstCryptogramHandler cryptogramHandler = new FirstCryptogramHandler(
                        (ContractServices) factory2.get(Reflection.getOrCreateKotlinClass(ContractServices.class), null, null),
                        (ActivationManager) factory2.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null),
                        (ReactivationFlagStore) factory2.get(Reflection.getOrCreateKotlinClass(ReactivationFlagStore.class), null, null));
                return cryptogramHandler;
            case 15:
                Scope factory3 = (Scope) arg0;
                ParametersHolder it16 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory3, "$this$factory");
                Intrinsics.checkNotNullParameter(it16, "it");
                SignatureRetrievedHandler retrievedHandler = new SignatureRetrievedHandler();
                return retrievedHandler;
            case 16:
                Scope factory4 = (Scope) arg0;
                ParametersHolder it17 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory4, "$this$factory");
                Intrinsics.checkNotNullParameter(it17, "it");
                // This handler gets LimitedActivationService from kind 18; the full
                // ActivationService from kind 19 goes only to NotActivatedHandler.
                ActivatedHandler activatedHandler = new ActivatedHandler(
                        (LimitedActivationService) factory4.get(Reflection.getOrCreateKotlinClass(LimitedActivationService.class), null, null),
                        (ActivationManager) factory4.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null));
                return activatedHandler;
            case 17:
                Scope factory5 = (Scope) arg0;
                ParametersHolder it18 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory5, "$this$factory");
                Intrinsics.checkNotNullParameter(it18, "it");
                // Every resolution builds new instances of kinds 13 to 16, and through them of
                // kinds 18, 19 and 20, while the cleaner is the kind 10 single.
                ActivationStates activationStates = new ActivationStates(
                        (ActivationCleaner) factory5.get(Reflection.getOrCreateKotlinClass(ActivationCleaner.class), null, null),
                        (NotActivatedHandler) factory5.get(Reflection.getOrCreateKotlinClass(NotActivatedHandler.class), null, null),
                        (FirstCryptogramHandler) factory5.get(Reflection.getOrCreateKotlinClass(FirstCryptogramHandler.class), null, null),
                        (SignatureRetrievedHandler) factory5.get(Reflection.getOrCreateKotlinClass(SignatureRetrievedHandler.class), null, null),
                        (ActivatedHandler) factory5.get(Reflection.getOrCreateKotlinClass(ActivatedHandler.class), null, null));
                return activationStates;
            case 18:
                Scope factory6 = (Scope) arg0;
                ParametersHolder it19 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory6, "$this$factory");
                Intrinsics.checkNotNullParameter(it19, "it");
                // Kinds 18 and 19 take the same three dependencies in the same order:
                // RootDetector, the config decoder, ActivationManager. They differ only in the class built.
                LimitedActivationService limitedActivationService = new LimitedActivationService(
                        (RootDetector) factory6.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null),
                        (StringDecoder) factory6.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null),
                        (ActivationManager) factory6.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null));
                return limitedActivationService;
            case 19:
                Scope factory7 = (Scope) arg0;
                ParametersHolder it20 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory7, "$this$factory");
                Intrinsics.checkNotNullParameter(it20, "it");
                ActivationService activationService = new ActivationService(
                        (RootDetector) factory7.get(Reflection.getOrCreateKotlinClass(RootDetector.class), null, null),
                        (StringDecoder) factory7.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null),
                        (ActivationManager) factory7.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null));
                return activationService;
            case 20:
                Scope factory8 = (Scope) arg0;
                ParametersHolder it21 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory8, "$this$factory");
                Intrinsics.checkNotNullParameter(it21, "it");
                // The config decoder and ActivationManager are fetched in that order. ContractServices
                // receives them reversed: manager first, then config.
                StringDecoder contractConfig = (StringDecoder) factory8.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null);
                ActivationManager contractManager = (ActivationManager) factory8.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null);
                ContractServices contractServices = new ContractServices(contractManager, contractConfig);
                return contractServices;
            case 21:
                Scope single14 = (Scope) arg0;
                ParametersHolder it22 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single14, "$this$single");
                Intrinsics.checkNotNullParameter(it22, "it");
                // The storage value is read from the config decoder under the ByteTables.blockC key before
                // the Context is fetched. Both go to AppStorage with the Context first.
                String storageValue = ((StringDecoder) single14.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null))
                        .decode(ByteTables.blockC);
                Context context3 = (Context) single14.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Under the single receiver, the decoded value and the Context stay fixed for the
                // storage's lifetime; StorageMigrator (kind 6) is the consumer here.
                JemmicStorage storage = new JemmicStorage(context3, storageValue);
                return storage;
            case 22:
                Scope factory9 = (Scope) arg0;
                ParametersHolder it23 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory9, "$this$factory");
                Intrinsics.checkNotNullParameter(it23, "it");
                // StorageMigrator (kind 6) and PushDependencies (kind 26) each resolve their own
                // parser instance.
                ActivationResponseParser responseParser = new ActivationResponseParser(
                        (ActivationManager) factory9.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null),
                        (StringDecoder) factory9.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null));
                return responseParser;
            case 23:
                Scope factory10 = (Scope) arg0;
                ParametersHolder it24 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory10, "$this$factory");
                Intrinsics.checkNotNullParameter(it24, "it");
                // Makes sure the repository singleton exists before its dispatcher is used.
                factory10.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
                // Arguments are evaluated left to right, so createDispatcher runs before PushApi,
                // the decoder, SessionMonitor (kind 12) and KeyStores (kind 4) are resolved.
                PushRegistrationContext registrationContext = new PushRegistrationContext(
                        AppRepository.createDispatcher(),
                        (PushApi) factory10.get(Reflection.getOrCreateKotlinClass(PushApi.class), null, null),
                        (StringDecoder) factory10.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null),
                        (SessionMonitor) factory10.get(Reflection.getOrCreateKotlinClass(SessionMonitor.class), null, null),
                        (KeyStores) factory10.get(Reflection.getOrCreateKotlinClass(KeyStores.class), null, null));
                return registrationContext;
            case 24:
                Scope factory11 = (Scope) arg0;
                ParametersHolder it25 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory11, "$this$factory");
                Intrinsics.checkNotNullParameter(it25, "it");
                // Every new parser shares the single ActivationFlow from kind 11.
                TransactionParser transactionParser = new TransactionParser(
                        (ActivationFlow) factory11.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null),
                        (StringDecoder) factory11.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null));
                return transactionParser;
            case 25:
                Scope single15 = (Scope) arg0;
                ParametersHolder it26 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single15, "$this$single");
                Intrinsics.checkNotNullParameter(it26, "it");
                Context context4 = (Context) single15.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // Under the single receiver, the mapper keeps the Context it was first built with;
                // PushDependencies (kind 26) consumes it.
                TransactionInfoMapper infoMapper = new TransactionInfoMapper(context4);
                return infoMapper;
            case 26:
                Scope factory12 = (Scope) arg0;
                ParametersHolder it27 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory12, "$this$factory");
                Intrinsics.checkNotNullParameter(it27, "it");
                // Mixes two singles, DualModeComponents (kind 9) and TransactionInfoMapper (kind
                // 25), with a new ActivationResponseParser from kind 22.
                PushDependencies pushDependencies = new PushDependencies(
                        (DualModeComponents) factory12.get(Reflection.getOrCreateKotlinClass(DualModeComponents.class), null, null),
                        (ActivationResponseParser) factory12.get(Reflection.getOrCreateKotlinClass(ActivationResponseParser.class), null, null),
                        (TransactionInfoMapper) factory12.get(Reflection.getOrCreateKotlinClass(TransactionInfoMapper.class), null, null));
                return pushDependencies;
            case 27:
                Scope factory13 = (Scope) arg0;
                ParametersHolder it28 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory13, "$this$factory");
                Intrinsics.checkNotNullParameter(it28, "it");
                // Each handler brings new TransactionParser and PushDependencies instances, and
                // with them a new ActivationResponseParser. DualModeComponents is resolved once
                // directly and once inside kind 26; as a single, both lookups return the same
                // object.
                PushNotificationHandler notificationHandler = new PushNotificationHandler(
                        (DualModeComponents) factory13.get(Reflection.getOrCreateKotlinClass(DualModeComponents.class), null, null),
                        (PushApi) factory13.get(Reflection.getOrCreateKotlinClass(PushApi.class), null, null),
                        (TransactionParser) factory13.get(Reflection.getOrCreateKotlinClass(TransactionParser.class), null, null),
                        (PushDependencies) factory13.get(Reflection.getOrCreateKotlinClass(PushDependencies.class), null, null));
                return notificationHandler;
            case 28:
                Scope factory14 = (Scope) arg0;
                ParametersHolder it29 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(factory14, "$this$factory");
                Intrinsics.checkNotNullParameter(it29, "it");
                // Needs only DualModeComponents and PushApi, so resolving it still builds the kind
                // 9 chain the first time.
                TransactionStore transactionStore = new TransactionStore(
                        (DualModeComponents) factory14.get(Reflection.getOrCreateKotlinClass(DualModeComponents.class), null, null),
                        (PushApi) factory14.get(Reflection.getOrCreateKotlinClass(PushApi.class), null, null));
                return transactionStore;
            default:
                Scope single16 = (Scope) arg0;
                ParametersHolder it30 = (ParametersHolder) arg1;
                Intrinsics.checkNotNullParameter(single16, "$this$single");
                Intrinsics.checkNotNullParameter(it30, "it");
                UpdatePrefs configHolder = new UpdatePrefs(
                        (Context) single16.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                return configHolder;
        }
    }
}
