/*
 * Runs a follow-up step for the settings screen. Kind 0 dismisses the delete-contract dialog and
 * then triggers the view's primary action. Any other kind redraws the screen through refreshUi.
 */
package privanix;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.flow.FlowView;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;

import io.reactivex.rxjava3.functions.Action;

public final class DeleteDialogTask implements Action {
    public final int kind;
    public final SettingsPresenter presenter;

    public DeleteDialogTask(SettingsPresenter settingsPresenter, int kind) {
        this.kind = kind;
        this.presenter = settingsPresenter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SettingsPresenter settingsPresenter = this.presenter;
        switch (kind) {
            case 0: {
                // The presenter's view is used both as a SettingsActivity and as a FlowView, so it
                // must be both.
                SettingsView view = (SettingsView) settingsPresenter.view;
                // The tag must match the one SettingsClickListener uses to show the dialog.
                Fragment fragment = ((SettingsActivity) view).getSupportFragmentManager().findFragmentByTag("dialog_delete_contract");
                // If no dialog is showing, the dismiss step is skipped but the primary action
                // still runs.
                DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                ((FlowView) view).onPrimaryAction();
                return;
            }
            default:
                settingsPresenter.refreshUi();
                return;
        }
    }
}
