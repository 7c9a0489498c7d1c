/*
 * Builds a progress dialog with the fragment_progress layout on a fully transparent window
 * background. Neither back press nor an outside touch can dismiss it, so whoever shows it must
 * also dismiss it.
 */
package app.progress;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class ProgressDialogFragment extends CallbackDialogFragment {
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before setContentView, or the platform throws.
            window.requestFeature(1);
        }
        dialog.setContentView(com.cronto.crontosign.swiss.R.layout.fragment_progress);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
