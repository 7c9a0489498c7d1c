package app.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.x_2;

import app.activation.DispatchLambda;
import app.activation.ScanType;
import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeStatus;
import app.endpoints.ByteTables;
import app.helpdetails.HelpPanelState;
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
import permissions.PermissionChecker;
import permissions.PermissionRequester;
import sdkconfig.SdkConfigHolder;
import transactiondetail.TransactionDetailPresenter;
import transactiondetail.TransactionDetailView;
import transactionlist.TransactionListPresenter;
import transactionlist.TransactionListView;
import vc.p_2;
import wc.j_2;
import wc.r_2;

// Two-argument definition lambdas (scope, parameters); index selects which definition is built.
public final class DefinitionLambda extends j_2 implements p_2 {

    /**
     * Selects the branch in i. Values 0 to 28 have their own cases; 29 and any other value fall to
     * the default branch, which builds RenreNiaPresenter.
     */
    public final int index;

    /**
     * Every instance passes arity 2 because i always takes exactly two arguments, the scope and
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

    /**
     * This instance depends on the default branch, so adding a case 29 would change what it
     * builds.
     */
    public static final DefinitionLambda INSTANCE_29 = new DefinitionLambda(2, 29);

    /**
     * The index is stored without a range check, so an unlisted index silently builds
     * RenreNiaPresenter.
     */
    public DefinitionLambda(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object i(Object scopeObject, Object parametersObject) {
        // Each case casts its arguments before using them, so arguments of another type throw
        // ClassCastException.
        switch (this.index) {
            case 0:
                ef.a_2 factory0 = (ef.a_2) scopeObject;
                bf.a_2 holder = (bf.a_2) parametersObject;
                wc.i.f(factory0, "$this$factory");
                wc.i.f(holder, "it");
                return new PermissionChecker((Context) factory0.a(null, null, r_2.a(Context.class)));
            case 1:
                ef.a_2 factory = (ef.a_2) scopeObject;
                bf.a_2 args = (bf.a_2) parametersObject;
                // Position 0 must hold a FragmentActivity. Case 3 builds the same
                // PermissionRequester type from an x_2 parameter instead.
                FragmentActivity activity = (FragmentActivity) args.a(0, r2.c_2.c(factory, "$this$factory", args, "<name for destructuring parameter 0>", FragmentActivity.class));
                return new PermissionRequester(activity);
            case 2:
                ef.a_2 singleScope = (ef.a_2) scopeObject;
                bf.a_2 singleHolder = (bf.a_2) parametersObject;
                wc.i.f(singleScope, "$this$single");
                wc.i.f(singleHolder, "it");
                // Case 7 builds ActivationManager from ActivationDataStore, case 5 builds that
                // from SecureStore, and case 8 builds SecureStore, so this single sits at the end
                // of that chain.
                ActivationManager manager = (ActivationManager) singleScope.a(null, null, r_2.a(ActivationManager.class));
                return new SdkConfigHolder(manager);
            case 3:
                ef.a_2 factory2 = (ef.a_2) scopeObject;
                bf.a_2 args2 = (bf.a_2) parametersObject;
                x_2 fragment = (x_2) args2.a(0, r2.c_2.c(factory2, "$this$factory", args2, "<name for destructuring parameter 0>", x_2.class));
                return new PermissionRequester(fragment);
            case 4:
                ef.a_2 single2 = (ef.a_2) scopeObject;
                bf.a_2 holder2 = (bf.a_2) parametersObject;
                wc.i.f(single2, "$this$single");
                wc.i.f(holder2, "it");
                return new StringDecoder((Context) single2.a(null, null, r_2.a(Context.class)));
            case 5:
                ef.a_2 single3 = (ef.a_2) scopeObject;
                bf.a_2 holder3 = (bf.a_2) parametersObject;
                wc.i.f(single3, "$this$single");
                wc.i.f(holder3, "it");
                return new ActivationDataStore((SecureStore) single3.a(null, null, r_2.a(SecureStore.class)));
            case 6:
                ef.a_2 single4 = (ef.a_2) scopeObject;
                bf.a_2 holder4 = (bf.a_2) parametersObject;
                wc.i.f(single4, "$this$single");
                wc.i.f(holder4, "it");
                return new RootDetector((Context) single4.a(null, null, r_2.a(Context.class)));
            case 7:
                ef.a_2 single5 = (ef.a_2) scopeObject;
                bf.a_2 holder5 = (bf.a_2) parametersObject;
                wc.i.f(single5, "$this$single");
                wc.i.f(holder5, "it");
                ActivationDataStore store = (ActivationDataStore) single5.a(null, null, r_2.a(ActivationDataStore.class));
                return new ActivationManager(store);
            case 8:
                ef.a_2 single6 = (ef.a_2) scopeObject;
                bf.a_2 holder6 = (bf.a_2) parametersObject;
                wc.i.f(single6, "$this$single");
                wc.i.f(holder6, "it");
                // The decoder is resolved first and its result becomes SecureStore's second
                // argument. SecureStore therefore needs StringDecoder (case 4) as well as Context.
                String decoded = ((StringDecoder) single6.a(null, null, r_2.a(StringDecoder.class))).decode(ByteTables.blockA);
                return new SecureStore((Context) single6.a(null, null, r_2.a(Context.class)), decoded);
            case 9:
                ef.a_2 single7 = (ef.a_2) scopeObject;
                bf.a_2 holder7 = (bf.a_2) parametersObject;
                wc.i.f(single7, "$this$single");
                wc.i.f(holder7, "it");
                // Arguments are resolved left to right: SecureStore, Context, the decoded block
                // and ActivationManager. Their order must match DataMigrator's constructor.
                return new DataMigrator((SecureStore) single7.a(null, null, r_2.a(SecureStore.class)), (Context) single7.a(null, null, r_2.a(Context.class)), ((StringDecoder) single7.a(null, null, r_2.a(StringDecoder.class))).decode(ByteTables.blockD), (ActivationManager) single7.a(null, null, r_2.a(ActivationManager.class)));
            case 10:
                ef.a_2 scoped = (ef.a_2) scopeObject;
                bf.a_2 holder8 = (bf.a_2) parametersObject;
                wc.i.f(scoped, "$this$scoped");
                wc.i.f(holder8, "it");
                return "";
            case 11:
                ef.a_2 scoped2 = (ef.a_2) scopeObject;
                bf.a_2 holder9 = (bf.a_2) parametersObject;
                wc.i.f(scoped2, "$this$scoped");
                wc.i.f(holder9, "it");
                return "";
            case 12:
                ef.a_2 scoped3 = (ef.a_2) scopeObject;
                bf.a_2 holder10 = (bf.a_2) parametersObject;
                wc.i.f(scoped3, "$this$scoped");
                wc.i.f(holder10, "it");
                return "";
            case 13:
                ef.a_2 scoped4 = (ef.a_2) scopeObject;
                bf.a_2 holder11 = (bf.a_2) parametersObject;
                wc.i.f(scoped4, "$this$scoped");
                wc.i.f(holder11, "it");
                return "";
            case 14:
                ef.a_2 scoped5 = (ef.a_2) scopeObject;
                bf.a_2 holder12 = (bf.a_2) parametersObject;
                wc.i.f(scoped5, "$this$scoped");
                wc.i.f(holder12, "it");
                return "";
            case 15:
                ef.a_2 scoped6 = (ef.a_2) scopeObject;
                bf.a_2 holder13 = (bf.a_2) parametersObject;
                wc.i.f(scoped6, "$this$scoped");
                wc.i.f(holder13, "it");
                return "";
            case 16:
                ef.a_2 scoped7 = (ef.a_2) scopeObject;
                bf.a_2 holder14 = (bf.a_2) parametersObject;
                wc.i.f(scoped7, "$this$scoped");
                wc.i.f(holder14, "it");
                return "";
            case 17:
                ef.a_2 scoped8 = (ef.a_2) scopeObject;
                bf.a_2 holder15 = (bf.a_2) parametersObject;
                wc.i.f(scoped8, "$this$scoped");
                wc.i.f(holder15, "it");
                return "";
            case 18:
                ef.a_2 scoped9 = (ef.a_2) scopeObject;
                // Nothing is created here. The instance comes from a lookup of SplashPresenter on
                // the same scope.
                return (SplashPresenter) scoped9.a(null, null, r2.c_2.c(scoped9, "$this$scoped", (bf.a_2) parametersObject, "it", SplashPresenter.class));
            case 19:
                ef.a_2 scoped10 = (ef.a_2) scopeObject;
                bf.a_2 args3 = (bf.a_2) parametersObject;
                // Position 0 holds the view and position 1 the TransactionInfo, so callers must
                // pass parameters in that order. Case 20 builds the same thing.
                return new TransactionPresenter((TransactionView) args3.a(0, r2.c_2.c(scoped10, "$this$scoped", args3, "<name for destructuring parameter 0>", TransactionView.class)), (TransactionInfo) args3.a(1, r_2.a(TransactionInfo.class)));
            case 20:
                ef.a_2 scoped11 = (ef.a_2) scopeObject;
                bf.a_2 args4 = (bf.a_2) parametersObject;
                return new TransactionPresenter((TransactionView) args4.a(0, r2.c_2.c(scoped11, "$this$scoped", args4, "<name for destructuring parameter 0>", TransactionView.class)), (TransactionInfo) args4.a(1, r_2.a(TransactionInfo.class)));
            case 21:
                ef.a_2 scoped12 = (ef.a_2) scopeObject;
                bf.a_2 args5 = (bf.a_2) parametersObject;
                // Only the view and TransactionDetails are passed in. ActivationFlow comes from
                // the scope.
                return new PushTransactionPresenter((PushContract) args5.a(0, r2.c_2.c(scoped12, "$this$scoped", args5, "<name for destructuring parameter 0>", PushContract.class)), (TransactionDetails) args5.a(1, r_2.a(TransactionDetails.class)), (ActivationFlow) scoped12.a(null, null, r_2.a(ActivationFlow.class)));
            case 22:
                ef.a_2 scoped13 = (ef.a_2) scopeObject;
                bf.a_2 args6 = (bf.a_2) parametersObject;
                // This is the app.help presenter, which takes DualModeStatus from the scope. Case
                // 23 builds the app.helpdetails one, which takes HelpPanelState as passed
                // parameter 1.
                return new app.help.HelpPresenter((app.help.HelpView) args6.a(0, r2.c_2.c(scoped13, "$this$scoped", args6, "<name for destructuring parameter 0>", app.help.HelpView.class)), (DualModeStatus) scoped13.a(null, null, r_2.a(DualModeStatus.class)));
            case 23:
                ef.a_2 scoped14 = (ef.a_2) scopeObject;
                bf.a_2 args7 = (bf.a_2) parametersObject;
                return new HelpPresenter((HelpView) args7.a(0, r2.c_2.c(scoped14, "$this$scoped", args7, "<name for destructuring parameter 0>", HelpView.class)), (HelpPanelState) args7.a(1, r_2.a(HelpPanelState.class)));
            case 24:
                ef.a_2 scoped15 = (ef.a_2) scopeObject;
                bf.a_2 args8 = (bf.a_2) parametersObject;
                TransactionListView listView = (TransactionListView) args8.a(0, r2.c_2.c(scoped15, "$this$scoped", args8, "<name for destructuring parameter 0>", TransactionListView.class));
                // A new TransactionInfoMapper is built for every presenter from the scope's
                // Context rather than looked up.
                TransactionInfoMapper transactionInfoMapper = new TransactionInfoMapper((Context) scoped15.a(null, null, r_2.a(Context.class)));
                return new TransactionListPresenter(listView, transactionInfoMapper, (ActivationFlow) scoped15.a(null, null, r_2.a(ActivationFlow.class)));
            case 25:
                ef.a_2 scoped16 = (ef.a_2) scopeObject;
                bf.a_2 args9 = (bf.a_2) parametersObject;
                // scanHost is read first because it is both a constructor argument and captured by
                // the DispatchLambda passed to the PermissionRequester lookup below.
                ScanHost scanHost = (ScanHost) args9.a(0, r2.c_2.c(scoped16, "$this$scoped", args9, "<name for destructuring parameter 0>", ScanHost.class));
                ScanType scanType = (ScanType) args9.a(1, r_2.a(ScanType.class));
                ActivationFlow flow = (ActivationFlow) scoped16.a(null, null, r_2.a(ActivationFlow.class));
                // This lookup passes an x_2-based first argument, unlike the other lookups, which
                // pass null. A PermissionRequester built this way can differ from one resolved
                // without it.
                PermissionRequester permissionRequester = (PermissionRequester) scoped16.a(new cf.c_2(r_2.a(x_2.class)), new DispatchLambda(24, scanHost), r_2.a(PermissionRequester.class));
                return new ScanPresenter(scanHost, scanType, flow, permissionRequester);
            case 26:
                ef.a_2 scoped17 = (ef.a_2) scopeObject;
                bf.a_2 args10 = (bf.a_2) parametersObject;
                // Position 0 holds the detail view and position 1 the TransactionInfo.
                return new TransactionDetailPresenter((TransactionDetailView) args10.a(0, r2.c_2.c(scoped17, "$this$scoped", args10, "<name for destructuring parameter 0>", TransactionDetailView.class)), (TransactionInfo) args10.a(1, r_2.a(TransactionInfo.class)));
            case 27:
                ef.a_2 scoped18 = (ef.a_2) scopeObject;
                bf.a_2 args11 = (bf.a_2) parametersObject;
                // These are the fully qualified app.transaction types, distinct from the
                // app.transaction.ui ones used in cases 19 and 20.
                return new app.transaction.TransactionPresenter((app.transaction.TransactionView) args11.a(0, r2.c_2.c(scoped18, "$this$scoped", args11, "<name for destructuring parameter 0>", app.transaction.TransactionView.class)), (TransactionInfo) args11.a(1, r_2.a(TransactionInfo.class)));
            case 28:
                ef.a_2 scoped19 = (ef.a_2) scopeObject;
                bf.a_2 args12 = (bf.a_2) parametersObject;
                // Only the view and TransactionDetails are passed in. TransactionStore and
                // ActivationFlow come from the scope, in the same order as in the default branch.
                return new PushLoginConfirmationPresenter((PushLoginConfirmationView) args12.a(0, r2.c_2.c(scoped19, "$this$scoped", args12, "<name for destructuring parameter 0>", PushLoginConfirmationView.class)), (TransactionDetails) args12.a(1, r_2.a(TransactionDetails.class)), (TransactionStore) scoped19.a(null, null, r_2.a(TransactionStore.class)), (ActivationFlow) scoped19.a(null, null, r_2.a(ActivationFlow.class)));
            // Reached by INSTANCE_29 and by any index not listed above.
            default:
                ef.a_2 scoped20 = (ef.a_2) scopeObject;
                bf.a_2 args13 = (bf.a_2) parametersObject;
                return new RenreNiaPresenter((RenreNiaView) args13.a(0, r2.c_2.c(scoped20, "$this$scoped", args13, "<name for destructuring parameter 0>", RenreNiaView.class)), (TransactionDetails) args13.a(1, r_2.a(TransactionDetails.class)), (TransactionStore) scoped20.a(null, null, r_2.a(TransactionStore.class)), (ActivationFlow) scoped20.a(null, null, r_2.a(ActivationFlow.class)));
        }
    }
}
