/*
 * RxJava Action run when a GalveLin operation completes, choosing its step by mode. Modes 0 and 1
 * close the delete-contract dialog and call onPrimaryAction on the target activity, with mode 0
 * clearing pendingContract first. Any other mode finishes the activity.
 */
package app.galvelin;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Action;

public final class ContractRunnable implements Action {
    public final ContractsPresenter presenter;
    public final int mode;

    public ContractRunnable(ContractsPresenter contractsPresenter, int n) {
        this.mode = n;
        this.presenter = contractsPresenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                ContractsPresenter contractsPresenter = this.presenter;
                // The target must be a GalveLinActivity, or the cast on the next line throws
                // ClassCastException.
                Intrinsics.checkNotNullParameter((Object)contractsPresenter, (String)"this$0");
                ((GalveLinActivity)(ContractsView)contractsPresenter.target).finish();
                return;
            }
            // Mode 1 does the same as mode 0 but keeps pendingContract as it is.
            case 1: {
                ContractsView contractsView = (ContractsView)this.presenter.target;
                // The tag must match the one ContractClickListener uses when it shows the dialog.
                Fragment fragment = ((GalveLinActivity)contractsView).getSupportFragmentManager().findFragmentByTag("dialog_delete_contract");
                // A missing fragment or one of another type yields null, so nothing is dismissed
                // but onPrimaryAction still runs.
                Object object = fragment instanceof DialogFragment ? (Object)((DialogFragment)fragment) : null;
                if (object != null) {
                    ((DialogFragment)object).dismiss();
                }
                ((BaseActivity)((Object)contractsView)).onPrimaryAction();
                return;
            }
            case 0: {
                // Clearing before the dismissal means pendingContract is already null by the time
                // onPrimaryAction runs.
                this.presenter.pendingContract = null;
                ContractsView contractsView = (ContractsView)this.presenter.target;
                Fragment fragment = ((GalveLinActivity)contractsView).getSupportFragmentManager().findFragmentByTag("dialog_delete_contract");
                Object object = fragment instanceof DialogFragment ? (Object)((DialogFragment)fragment) : null;
                if (object != null) {
                    ((DialogFragment)object).dismiss();
                }
                ((BaseActivity)((Object)contractsView)).onPrimaryAction();
            }
        }
    }
}
