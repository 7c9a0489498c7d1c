package app.galvelin;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import ui.base.BaseActivity;

import wc.Intrinsics;

public final class ContractRunnable implements qb.a_2 {
    public final ContractsPresenter presenter;
    public final int mode;

    public ContractRunnable(ContractsPresenter contractsPresenter, int n) {
        this.mode = n;
        this.presenter = contractsPresenter;
    }

    @Override // qb.a_2
    public final void run() {
        switch (this.mode) {
            // Any mode other than 0 or 1 just finishes the activity and leaves the dialog and
            // progress alone.
            default: {
                ContractsPresenter contractsPresenter = this.presenter;
                Intrinsics.f((Object)contractsPresenter, (String)"this$0");
                ((GalveLinActivity)(ContractsView)contractsPresenter.view).finish();
                return;
            }
            // Mode 1 does the same as mode 0 but keeps pendingDialog as it is.
            case 1: {
                ContractsView contractsView = (ContractsView)this.presenter.view;
                Fragment fragment = ((GalveLinActivity)contractsView).z().E("dialog_delete_contract");
                // A null result, or a fragment that is not a DialogFragment, is skipped, so this
                // is a no-op when no delete dialog exists.
                Object object = fragment instanceof DialogFragment ? (Object)((DialogFragment)fragment) : null;
                if (object != null) {
                    ((DialogFragment)object).f0(false, false);
                }
                ((BaseActivity)((Object)contractsView)).hideProgress();
                return;
            }
            case 0: {
                // Cleared before the dialog is closed.
                this.presenter.pendingDialog = null;
                ContractsView contractsView = (ContractsView)this.presenter.view;
                Fragment fragment = ((GalveLinActivity)contractsView).z().E("dialog_delete_contract");
                Object object = fragment instanceof DialogFragment ? (Object)((DialogFragment)fragment) : null;
                if (object != null) {
                    ((DialogFragment)object).f0(false, false);
                }
                ((BaseActivity)((Object)contractsView)).hideProgress();
            }
        }
    }
}
