package confirmation;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cronto.crontosign.swiss.R;

import activation.ActivationListener;

/**
 * Shows the device code of the pending reactivation (argument DEVICE_CODE_EXTRA). Activate hands
 * on to the host's ActivationListener.
 */
public final class ReactivationConfirmationCodeFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        String code = requireArguments().getString("DEVICE_CODE_EXTRA", "");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.reactivation_code_title)
                .setMessage(getString(R.string.reactivation_code_message, code))
                .setPositiveButton(R.string.reactivation_code_activate,
                        (dialog, which) -> ((ActivationListener) requireActivity()).onActivate())
                .create();
    }
}
