package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Alert with a title, a message and an OK button. OK reports onErrorDismissed and a cancel (back,
 * outside touch) reports onErrorCancelled to the listener: the target fragment, else the parent
 * fragment, else the activity, whichever implements ErrorDialogListener.
 */
public final class ErrorDialogFragment extends DialogFragment {
    public static final String TITLE_ARG = "TITLE_ARG";
    public static final String MESSAGE_ARG = "MESSAGE_ARG";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE_ARG))
                .setMessage(args.getString(MESSAGE_ARG))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ErrorDialogListener listener = listener();
                    if (listener != null) {
                        listener.onErrorDismissed();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ErrorDialogListener listener = listener();
        if (listener != null) {
            listener.onErrorCancelled();
        }
    }

    private ErrorDialogListener listener() {
        Fragment target = getTargetFragment();
        if (target instanceof ErrorDialogListener) {
            return (ErrorDialogListener) target;
        }
        if (getParentFragment() instanceof ErrorDialogListener) {
            return (ErrorDialogListener) getParentFragment();
        }
        return getActivity() instanceof ErrorDialogListener ? (ErrorDialogListener) getActivity() : null;
    }
}
