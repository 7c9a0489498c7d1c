/*
 * Builds the object for one dependency definition, chosen by index, when a Koin container asks for
 * it. invoke casts its two arguments to the resolving Scope and the ParametersHolder given at
 * injection time. Each case then gathers inputs, either by resolving collaborators from the scope
 * with get or by reading caller-supplied values by position with elementAt, and constructs the
 * result. The thirty shared INSTANCE_n objects differ only in index, so one invoke body serves
 * every definition. Several cases need types that other cases build, such as SdkConfigHolder
 * needing ActivationManager and SecureStore needing StringDecoder, so resolving one object can
 * build a chain of others first.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.activation.DispatchLambda;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType;
import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeStatus;
import app.endpoints.ByteTables;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;
import app.helpdetails.HelpPresenter;
import app.helpdetails.HelpView;
import app.notify.TransactionDetails;
import app.notify.TransactionStore;
import app.push.PushContract;
import app.push.PushTransactionPresenter;
import app.pushlogin.PushLoginConfirmationPresenter;
import app.pushlogin.PushLoginConfirmationView;
import app.renrenia.RenreNiaPresenter;
import app.renrenia.RenreNiaView;
import app.root.RootDetector;
import app.scan.ScanHost;
import app.scan.ScanPresenter;
import app.securestore.SecureStore;
import app.splash.SplashPresenter;
import app.transaction.ui.TransactionPresenter;
import app.transaction.ui.TransactionView;
import app.transaction2.TransactionInfo;
import app.transaction2.TransactionInfoMapper;
import decoding.StringDecoder;
import migration.DataMigrator;
import app.permissions.NotificationsManager;
import permission.PermissionRequester;
import sdkconfig.SdkConfigHolder;
import transactiondetail.TransactionDetailPresenter;
import transactiondetail.TransactionDetailView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;
import restart.RestartPresenter;
import restart.RestartView;

// Two-argument definition lambdas (scope, parameters); index selects which definition is built.
public final class DefinitionLambda extends Lambda implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases; 29 and any other value fall to
     * the default branch, which builds RenreNiaPresenter.
     */
    public final int index;

    /**
     * Every instance passes arity 2 because invoke always takes exactly two arguments, the scope and
     * the parameters.
     */
    public static final DefinitionLambda INSTANCE_0 = new DefinitionLambda(2, 0);

    public static final DefinitionLambda INSTANCE_1 = new DefinitionLambda(2, 1);

    public static final DefinitionLambda INSTANCE_2 = new DefinitionLambda(2, 2);

    public static final DefinitionLambda INSTANCE_3 = new DefinitionLambda(2, 3);

    public static final DefinitionLambda INSTANCE_4 = new DefinitionLambda(2, 4);

    public static final DefinitionLambda INSTANCE_5 = new DefinitionLambda(2, 5);

    public static final DefinitionLambda INSTANCE_6 = new DefinitionLambda(2, 6);

    public static final DefinitionLambda INSTANCE_7 = new DefinitionLambda(2, 7);

    public static final DefinitionLambda INSTANCE_8 = new DefinitionLambda(2, 8);

    public static final DefinitionLambda INSTANCE_9 = new DefinitionLambda(2, 9);

    public static final DefinitionLambda INSTANCE_10 = new DefinitionLambda(2, 10);

    public static final DefinitionLambda INSTANCE_11 = new DefinitionLambda(2, 11);

    public static final DefinitionLambda INSTANCE_12 = new DefinitionLambda(2, 12);

    public static final DefinitionLambda INSTANCE_13 = new DefinitionLambda(2, 13);

    public static final DefinitionLambda INSTANCE_14 = new DefinitionLambda(2, 14);

    public static final DefinitionLambda INSTANCE_15 = new DefinitionLambda(2, 15);

    public static final DefinitionLambda INSTANCE_16 = new DefinitionLambda(2, 16);

    public static final DefinitionLambda INSTANCE_17 = new DefinitionLambda(2, 17);

    public static final DefinitionLambda INSTANCE_18 = new DefinitionLambda(2, 18);

    public static final DefinitionLambda INSTANCE_19 = new DefinitionLambda(2, 19);

    public static final DefinitionLambda INSTANCE_20 = new DefinitionLambda(2, 20);

    public static final DefinitionLambda INSTANCE_21 = new DefinitionLambda(2, 21);

    public static final DefinitionLambda INSTANCE_22 = new DefinitionLambda(2, 22);

    public static final DefinitionLambda INSTANCE_23 = new DefinitionLambda(2, 23);

    public static final DefinitionLambda INSTANCE_24 = new DefinitionLambda(2, 24);

    public static final DefinitionLambda INSTANCE_25 = new DefinitionLambda(2, 25);

    public static final DefinitionLambda INSTANCE_26 = new DefinitionLambda(2, 26);

    public static final DefinitionLambda INSTANCE_27 = new DefinitionLambda(2, 27);

    public static final DefinitionLambda INSTANCE_28 = new DefinitionLambda(2, 28);

    public static final DefinitionLambda INSTANCE_29 = new DefinitionLambda(2, 29);

    /**
     * The index is stored without a range check, so an unlisted index silently builds
     * RenreNiaPresenter.
     */
    public DefinitionLambda(int arity, int index) {
        // Lambda keeps the arity for Kotlin's function-type machinery; invoke itself never reads
        // it.
        super(arity);
        // Final, so an instance is bound to one definition for its whole life and the shared
        // INSTANCE_n objects can be reused freely.
        this.index = index;
    }

    /**
     * Returns Object because each branch yields a different type, so the caller must know which
     * type its index produces.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        // Each case casts the arguments itself, so a Scope or ParametersHolder of the wrong
        // runtime type fails with ClassCastException at that cast, before any lookup or
        // construction.
        switch (this.index) {
            case 0:
                Scope factory0 = (Scope) scopeObject;
                ParametersHolder holder = (ParametersHolder) parametersObject;
                // checkNotNullParameter throws when its argument is null and puts the given name
                // in the message; cases 1, 3 and 18 onward skip these checks, so a null there only
                // fails when it is first used.
                Intrinsics.checkNotNullParameter(factory0, "$this$factory");
                Intrinsics.checkNotNullParameter(holder, "it");
                // The Context is resolved with no qualifier and no parameters, so whichever
                // unqualified Context definition the container holds is the one handed in.
                return new NotificationsManager((Context) factory0.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 1:
                Scope factory = (Scope) scopeObject;
                ParametersHolder args = (ParametersHolder) parametersObject;
                // Nothing comes from the scope here: the caller must pass the activity as
                // injection parameter 0, and the cast fails if that value is not a
                // FragmentActivity.
                FragmentActivity activity = (FragmentActivity) args.elementAt(0, Reflection.getOrCreateKotlinClass(FragmentActivity.class));
                return new PermissionRequester(activity);
            case 2:
                Scope singleScope = (Scope) scopeObject;
                ParametersHolder singleHolder = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(singleScope, "$this$single");
                Intrinsics.checkNotNullParameter(singleHolder, "it");
                // SdkConfigHolder is built on top of ActivationManager, which case 7 constructs
                // from ActivationDataStore, so one lookup here can build that whole chain first.
                ActivationManager manager = (ActivationManager) singleScope.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null);
                return new SdkConfigHolder(manager);
            case 3:
                Scope factory2 = (Scope) scopeObject;
                ParametersHolder args2 = (ParametersHolder) parametersObject;
                // Same PermissionRequester type as case 1 but from a Fragment at parameter 0, so
                // the two cases pick different constructors depending on what the caller passes.
                Fragment fragment = (Fragment) args2.elementAt(0, Reflection.getOrCreateKotlinClass(Fragment.class));
                return new PermissionRequester(fragment);
            case 4:
                Scope single2 = (Scope) scopeObject;
                ParametersHolder holder2 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(holder2, "it");
                return new StringDecoder((Context) single2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 5:
                Scope single3 = (Scope) scopeObject;
                ParametersHolder holder3 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(holder3, "it");
                // ActivationDataStore is layered on SecureStore, which case 8 builds from a
                // StringDecoder and a Context.
                return new ActivationDataStore((SecureStore) single3.get(Reflection.getOrCreateKotlinClass(SecureStore.class), null, null));
            case 6:
                Scope single4 = (Scope) scopeObject;
                ParametersHolder holder4 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(single4, "$this$single");
                Intrinsics.checkNotNullParameter(holder4, "it");
                return new RootDetector((Context) single4.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 7:
                Scope single5 = (Scope) scopeObject;
                ParametersHolder holder5 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(single5, "$this$single");
                Intrinsics.checkNotNullParameter(holder5, "it");
                // Completes the chain ActivationManager, ActivationDataStore, SecureStore,
                // StringDecoder; each link is resolved from the scope rather than built inline, so
                // they can be shared with other consumers.
                ActivationDataStore store = (ActivationDataStore) single5.get(Reflection.getOrCreateKotlinClass(ActivationDataStore.class), null, null);
                return new ActivationManager(store);
            case 8:
                Scope single6 = (Scope) scopeObject;
                ParametersHolder holder6 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(single6, "$this$single");
                Intrinsics.checkNotNullParameter(holder6, "it");
                // The StringDecoder is resolved and run on ByteTables.blockA before the Context
                // lookup; the decoded String becomes SecureStore's second constructor argument.
                String decoded = ((StringDecoder) single6.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null)).decode(ByteTables.blockA);
                return new SecureStore((Context) single6.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), decoded);
            case 9:
                Scope single7 = (Scope) scopeObject;
                ParametersHolder holder7 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(single7, "$this$single");
                Intrinsics.checkNotNullParameter(holder7, "it");
                // Java evaluates the arguments left to right: SecureStore, Context, the String
                // decoded from ByteTables.blockD, then ActivationManager, and each lookup may
                // first build its own dependencies.
                return new DataMigrator((SecureStore) single7.get(Reflection.getOrCreateKotlinClass(SecureStore.class), null, null), (Context) single7.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), ((StringDecoder) single7.get(Reflection.getOrCreateKotlinClass(StringDecoder.class), null, null)).decode(ByteTables.blockD), (ActivationManager) single7.get(Reflection.getOrCreateKotlinClass(ActivationManager.class), null, null));
            case 10:
                Scope scoped = (Scope) scopeObject;
                ParametersHolder holder8 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder8, "it");
                // Cases 10 to 17 each check both arguments and return the same String constant
                // without reading the scope or the parameters.
                return "";
            case 11:
                Scope scoped2 = (Scope) scopeObject;
                ParametersHolder holder9 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped2, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder9, "it");
                return "";
            case 12:
                Scope scoped3 = (Scope) scopeObject;
                ParametersHolder holder10 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped3, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder10, "it");
                return "";
            case 13:
                Scope scoped4 = (Scope) scopeObject;
                ParametersHolder holder11 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped4, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder11, "it");
                return "";
            case 14:
                Scope scoped5 = (Scope) scopeObject;
                ParametersHolder holder12 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped5, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder12, "it");
                return "";
            case 15:
                Scope scoped6 = (Scope) scopeObject;
                ParametersHolder holder13 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped6, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder13, "it");
                return "";
            case 16:
                Scope scoped7 = (Scope) scopeObject;
                ParametersHolder holder14 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped7, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder14, "it");
                return "";
            case 17:
                Scope scoped8 = (Scope) scopeObject;
                ParametersHolder holder15 = (ParametersHolder) parametersObject;
                Intrinsics.checkNotNullParameter(scoped8, "$this$scoped");
                Intrinsics.checkNotNullParameter(holder15, "it");
                return "";
            case 18:
                Scope scoped9 = (Scope) scopeObject;
                // Builds nothing: it returns the SplashPresenter the same scope resolves, so how
                // long that object lives depends on that definition.
                return (SplashPresenter) scoped9.get(Reflection.getOrCreateKotlinClass(SplashPresenter.class), null, null);
            case 19:
                Scope scoped10 = (Scope) scopeObject;
                ParametersHolder args3 = (ParametersHolder) parametersObject;
                // The caller must pass the TransactionView at position 0 and the TransactionInfo
                // at position 1; case 20 repeats this exact code and builds the same
                // app.transaction.ui presenter.
                return new TransactionPresenter((TransactionView) args3.elementAt(0, Reflection.getOrCreateKotlinClass(TransactionView.class)), (TransactionInfo) args3.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionInfo.class)));
            case 20:
                Scope scoped11 = (Scope) scopeObject;
                ParametersHolder args4 = (ParametersHolder) parametersObject;
                return new TransactionPresenter((TransactionView) args4.elementAt(0, Reflection.getOrCreateKotlinClass(TransactionView.class)), (TransactionInfo) args4.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionInfo.class)));
            case 21:
                Scope scoped12 = (Scope) scopeObject;
                ParametersHolder args5 = (ParametersHolder) parametersObject;
                // Mixes sources: the view contract and TransactionDetails come from the caller at
                // positions 0 and 1, while ActivationFlow is resolved from the scope.
                return new PushTransactionPresenter((PushContract) args5.elementAt(0, Reflection.getOrCreateKotlinClass(PushContract.class)), (TransactionDetails) args5.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionDetails.class)), (ActivationFlow) scoped12.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null));
            case 22:
                Scope scoped13 = (Scope) scopeObject;
                ParametersHolder args6 = (ParametersHolder) parametersObject;
                // This is the app.help presenter, which takes DualModeStatus from the scope. Case
                // 23 builds the app.helpdetails one, which takes the HelpItem as passed
                // parameter 1.
                return new app.help.HelpPresenter((app.help.HelpView) args6.elementAt(0, Reflection.getOrCreateKotlinClass(app.help.HelpView.class)), (DualModeStatus) scoped13.get(Reflection.getOrCreateKotlinClass(DualModeStatus.class), null, null));
            case 23:
                Scope scoped14 = (Scope) scopeObject;
                ParametersHolder args7 = (ParametersHolder) parametersObject;
                return new HelpPresenter((HelpView) args7.elementAt(0, Reflection.getOrCreateKotlinClass(HelpView.class)), (HelpItem) args7.elementAt(1, Reflection.getOrCreateKotlinClass(HelpItem.class)));
            case 24:
                Scope scoped15 = (Scope) scopeObject;
                ParametersHolder args8 = (ParametersHolder) parametersObject;
                // Only the RestartView passed at position 0 reaches the presenter.
                RestartView listView = (RestartView) args8.elementAt(0, Reflection.getOrCreateKotlinClass(RestartView.class));
                TransactionInfoMapper transactionInfoMapper = new TransactionInfoMapper((Context) scoped15.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                return new RestartPresenter(listView);
            case 25:
                Scope scoped16 = (Scope) scopeObject;
                ParametersHolder args9 = (ParametersHolder) parametersObject;
                // scanHost is read first because it serves twice, as the presenter's host and as
                // the value wrapped in DispatchLambda for the PermissionRequester lookup below.
                ScanHost scanHost = (ScanHost) args9.elementAt(0, Reflection.getOrCreateKotlinClass(ScanHost.class));
                ScanType scanType = (ScanType) args9.elementAt(1, Reflection.getOrCreateKotlinClass(ScanType.class));
                // ActivationFlow is resolved before the PermissionRequester, so any construction
                // it triggers happens first.
                ActivationFlow flow = (ActivationFlow) scoped16.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null);
                // This lookup passes a Fragment-typed qualifier as first argument, unlike the other lookups, which
                // pass null. A PermissionRequester built this way can differ from one resolved
                // without it.
                PermissionRequester permissionRequester = (PermissionRequester) scoped16.get(Reflection.getOrCreateKotlinClass(PermissionRequester.class), new TypeQualifier(Reflection.getOrCreateKotlinClass(Fragment.class)), new DispatchLambda(24, scanHost));
                // Argument order here must match ScanPresenter's constructor: host, scan type,
                // flow, permission requester.
                return new ScanPresenter(scanHost, scanType, flow, permissionRequester);
            case 26:
                Scope scoped17 = (Scope) scopeObject;
                ParametersHolder args10 = (ParametersHolder) parametersObject;
                // Takes the detail view at position 0 and the TransactionInfo at position 1, the
                // same layout as cases 19, 20 and 27.
                return new TransactionDetailPresenter((TransactionDetailView) args10.elementAt(0, Reflection.getOrCreateKotlinClass(TransactionDetailView.class)), (TransactionInfo) args10.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionInfo.class)));
            case 27:
                Scope scoped18 = (Scope) scopeObject;
                ParametersHolder args11 = (ParametersHolder) parametersObject;
                // Fully qualified because this app.transaction presenter shares its simple name
                // with the imported app.transaction.ui one built in cases 19 and 20.
                return new app.transaction.TransactionPresenter((app.transaction.TransactionView) args11.elementAt(0, Reflection.getOrCreateKotlinClass(app.transaction.TransactionView.class)), (TransactionInfo) args11.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionInfo.class)));
            case 28:
                Scope scoped19 = (Scope) scopeObject;
                ParametersHolder args12 = (ParametersHolder) parametersObject;
                // Takes the view and TransactionDetails from the caller at positions 0 and 1, then
                // TransactionStore and ActivationFlow from the scope in that order; the default
                // branch follows the same layout for RenreNiaPresenter.
                return new PushLoginConfirmationPresenter((PushLoginConfirmationView) args12.elementAt(0, Reflection.getOrCreateKotlinClass(PushLoginConfirmationView.class)), (TransactionDetails) args12.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionDetails.class)), (TransactionStore) scoped19.get(Reflection.getOrCreateKotlinClass(TransactionStore.class), null, null), (ActivationFlow) scoped19.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null));
            default:
                Scope scoped20 = (Scope) scopeObject;
                ParametersHolder args13 = (ParametersHolder) parametersObject;
                // Casts the caller's first value to RenreNiaView, so an index that lands here by
                // accident fails at this cast unless the caller passed that view.
                return new RenreNiaPresenter((RenreNiaView) args13.elementAt(0, Reflection.getOrCreateKotlinClass(RenreNiaView.class)), (TransactionDetails) args13.elementAt(1, Reflection.getOrCreateKotlinClass(TransactionDetails.class)), (TransactionStore) scoped20.get(Reflection.getOrCreateKotlinClass(TransactionStore.class), null, null), (ActivationFlow) scoped20.get(Reflection.getOrCreateKotlinClass(ActivationFlow.class), null, null));
        }
    }
}
