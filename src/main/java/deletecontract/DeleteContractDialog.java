/*
 * Shows a non-cancelable confirmation dialog for deactivating one contract or all of them, and
 * reports a confirmation to the hosting activity. onAttach requires the context to implement
 * DeleteContractDialogListener and stores it, and onCreate reads an optional serial number from
 * the arguments. onCreateDialog builds the view, picks the message text and wires both buttons to
 * DeleteContractButtonListener. Because the listener is taken in onAttach, it is set before any
 * button can be clicked.
 */
package deletecontract;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.progress.CallbackDialogFragment;


import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteContractDialog extends CallbackDialogFragment {
    public DeleteContractDialogListener listener;
    /**
     * Null when no arg_serial_number argument was given, which selects the all-contracts message.
     */
    public String serialNumber;

    @Override
    public final void onAttach(Context context) {
        DeleteContractDialogListener deleteContractDialogListener;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof DeleteContractDialogListener) {
            deleteContractDialogListener = (DeleteContractDialogListener) context;
        } else {
            deleteContractDialogListener = null;
        }
        if (deleteContractDialogListener != null) {
            this.listener = deleteContractDialogListener;
            return;
        }
        // Any other context makes attaching fail at once rather than later, at a click.
        throw new IllegalArgumentException("Activity should implement DeleteContractDialogListener");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.serialNumber = arguments.getString("arg_serial_number");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // With this false, isCancelable() later passes false to the builder too, so neither a back
        // press nor an outside touch closes the dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.ConfirmationDialog);
        LayoutInflater from = LayoutInflater.from(requireContext());
        Unit unit = null;
        View inflate = from.inflate(R.layout.dialog_delete_contract, null, false);
        // id always holds the last view looked up, so the exception at the end names the first
        // required view that is missing.
        int id = R.id.bt_cancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
        if (cancelButton != null) {
            id = R.id.bt_deactivate;
            MaterialButton deactivateButton = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
            if (deactivateButton != null) {
                id = R.id.tv_delete_contract_content;
                TextView contentView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (contentView != null) {
                    id = R.id.tv_delete_contract_title;
                    // The title view is only checked to exist; its text is not set here.
                    if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        String serial = this.serialNumber;
                        if (serial != null) {
                            String string = getString(R.string.deactivate_single_contract_popup_content, serial);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            contentView.setText(string);
                            // unit marks that the single-contract text was set; for serial ABC123
                            // the content is the single-contract string formatted with ABC123.
                            unit = Unit.INSTANCE;
                        }
                        // without a serial number the dialog is about all contracts
                        if (unit == null) {
                            contentView.setText(R.string.deactivate_all_contracts_popup_content);
                        }
                        // The deactivate button gets action 0 and the cancel button action 1,
                        // matching the confirm and dismiss cases of the listener.
                        deactivateButton.setOnClickListener(new DeleteContractButtonListener(this, 0));
                        cancelButton.setOnClickListener(new DeleteContractButtonListener(this, 1));
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        builder.setView(constraintLayout);
                        builder.setCancelable(isCancelable());
                        return builder.create();
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
