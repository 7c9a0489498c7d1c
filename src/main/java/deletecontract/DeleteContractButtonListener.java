/*
 * Click handler for the two buttons of DeleteContractDialog: action 0 forwards the confirmation to
 * the dialog's listener, and any other action dismisses the dialog.
 */
package deletecontract;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteContractButtonListener implements View.OnClickListener {
    // 0 confirms the deletion, anything else dismisses the dialog
    public final int action;
    public final DeleteContractDialog dialog;

    public DeleteContractButtonListener(DeleteContractDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        DeleteContractDialog dialog = this.dialog;
        switch (action) {
            case 0:
                // Confirming does not dismiss the dialog here, and an unset listener raises the
                // uninitialized property error, since the listener is normally assigned in
                // onAttach.
                DeleteContractDialogListener deleteContractDialogListener = dialog.listener;
                if (deleteContractDialogListener != null) {
                    deleteContractDialogListener.onDeleteConfirmed();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                dialog.dismiss();
                return;
        }
    }
}
