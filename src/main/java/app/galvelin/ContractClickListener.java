/*
 * Handles clicks on the GalveLin screen, picking the action by mode: mode 0 finishes the activity,
 * and any other mode clears the presenter's pendingContract and opens the delete-contract dialog.
 * The presenter is read from the activity's lazy holder on each click.
 */
package app.galvelin;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import deletecontract.DeleteContractDialog;

import kotlin.Lazy;

public final class ContractClickListener implements View.OnClickListener {
    public final GalveLinActivity activity;
    public final int mode;

    public ContractClickListener(GalveLinActivity galveLinActivity, int n) {
        this.mode = n;
        this.activity = galveLinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalveLinActivity activity = this.activity;
        switch (this.mode) {
            default: {
                ContractsPresenter contractsPresenter = (ContractsPresenter) ((Lazy) activity.presenterLazy).getValue();
                contractsPresenter.pendingContract = null;
                // The presenter's target must be a GalveLinActivity or the cast fails; getClass
                // throws if the target is null.
                FragmentActivity fragmentActivity = (GalveLinActivity) (ContractsView) contractsPresenter.target;
                fragmentActivity.getClass();
                // ContractRunnable looks up this dialog by the same tag to dismiss it, so the two
                // strings must stay equal.
                new DeleteContractDialog().show(fragmentActivity.getSupportFragmentManager(), "dialog_delete_contract");
                return;
            }
            case 0:
                ((GalveLinActivity) (ContractsView) ((ContractsPresenter) ((Lazy) activity.presenterLazy).getValue()).target).finish();
        }
    }
}
