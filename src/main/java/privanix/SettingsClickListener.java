/*
 * Handles clicks on the settings screen's buttons, with `action` choosing the response. Action 0
 * opens the contract screen, 1 opens help and 2 starts activation. Actions 3 and any unlisted
 * value close the screen or finish the flow, and 4 shows the delete-contract dialog.
 * SettingsPresenter.refreshUi creates these listeners with codes 2, 4, 3 and 0. Each click goes
 * through the activity's presenter at the time of the click, so it acts on the current state.
 */
package privanix;

import android.content.Intent;
import android.view.View;

import com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus.SettingsActivationStatusType;

import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import deletecontract.DeleteContractDialog;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import license.LicenseKey;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings button this listener handles.
    public final int action;
    /**
     * Read only at click time, when its presenter is looked up.
     */
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultStatus = SettingsActivity.STABILITY;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The new activity is started from the presenter's view, which must be a
                // SettingsActivity.
                SettingsActivity context = (SettingsActivity) settingsActivity.getPresenter().view;
                context.startActivity(new Intent(context, GalveLinActivity.class));
                return;
            }
            case 1: {
                int defaultStatus = SettingsActivity.STABILITY;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsActivity context = (SettingsActivity) settingsActivity.getPresenter().view;
                context.startActivity(new Intent(context, HelpActivity.class));
                return;
            }
            case 2: {
                int defaultStatus = SettingsActivity.STABILITY;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                ((SettingsActivity) settingsActivity.getPresenter().view).showActivation();
                return;
            }
            case 3: {
                int defaultStatus = SettingsActivity.STABILITY;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Routes back into the flow when nothing is activated, and otherwise finishes the
                // activity.
                settingsActivity.getPresenter().closeOrFinish();
                return;
            }
            case 4: {
                int defaultStatus = SettingsActivity.STABILITY;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsPresenter presenter = settingsActivity.getPresenter();
                // The status is recomputed on each click rather than taken from when the button
                // was set up.
                SettingsActivationStatusType activationType = presenter.computeActivationStatus();
                switch (activationType) {
                    case SINGLE_ACTIVATED: {
                        // A single contract is passed to the dialog by its serial number.
                        String serialNumber = ((LicenseKey) CollectionsKt.first(presenter.contractManager.listAccounts())).getDisplayLicense();
                        // CollectionsKt.first throws NoSuchElementException if listAccounts
                        // returns an empty list.
                        SettingsActivity activity = (SettingsActivity) presenter.view;
                        DeleteContractDialog dialog = new DeleteContractDialog();
                        dialog.setArguments(BundleKt.bundleOf(new Pair("arg_serial_number", serialNumber)));
                        // DeleteDialogTask looks up this tag to dismiss the dialog.
                        dialog.show(activity.getSupportFragmentManager(), "dialog_delete_contract");
                        break;
                    }
                    default: {
                        SettingsActivity activity = (SettingsActivity) presenter.view;
                        // Used for every status other than a single activation. The dialog then
                        // gets no serial-number argument.
                        new DeleteContractDialog().show(activity.getSupportFragmentManager(), "dialog_delete_contract");
                        break;
                    }
                }
                return;
            }
            default: {
                int defaultStatus = SettingsActivity.STABILITY;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Same handling as action 3.
                settingsActivity.getPresenter().closeOrFinish();
                return;
            }
        }
    }
}
