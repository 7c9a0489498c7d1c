package app.galvelin;

import app.dispatch.TaggedHolder;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.flow.BasePresenter;

import license.LicenseKey;

import wc.Intrinsics;

/**
 * Loads the account list for the view and resets the dual mode through the callable's other mode.
 */
public final class ContractsPresenter extends BasePresenter {
    public final DualModeStatus contractLoader;
    public final DualModeReset contractStore;
    public LicenseKey pendingDialog;

    public ContractsPresenter(ContractsView view, DualModeStatus contractLoader, DualModeReset contractStore) {
        Intrinsics.f(view, "view");
        super(view);
        this.contractLoader = contractLoader;
        this.contractStore = contractStore;
    }

    @Override // app.flow.BasePresenter
    public final void start() {
        // Mode 0 makes the callable return contractLoader.listAccounts().
        ContractCallable callable = new ContractCallable(this, 0);
        nb.i singleObserveOn = new wb.g_2(2, callable).e(cc.e.b).a(mb.b_2.a());
        ContractsView contractsView = (ContractsView) this.view;
        TaggedHolder taggedHolder = new TaggedHolder(13, contractsView);
        tb.a_2 observer = new tb.a_2(taggedHolder, 1, sb.a_2.d);
        // The observer is added to disposables right after subscribing, so it is held with the
        // presenter's other subscriptions.
        singleObserveOn.c(observer);
        ((ob.a_2) this.disposables).a(observer);
    }
}
