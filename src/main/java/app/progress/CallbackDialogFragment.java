/*
 * On each resume, when the fragment is hosted by a BaseActivity, it replaces the dialog window's
 * current callback with a WindowCallbackWrapper around that callback, passing this fragment. A
 * missing dialog or window skips the step.
 */
package app.progress;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.window.WindowCallbackWrapper;
import ui.base.BaseActivity;

public abstract class CallbackDialogFragment extends DialogFragment {
    @Override
    public final void onResume() {
        super.onResume();
        if (getContext() instanceof BaseActivity) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    Window.Callback previousCallback = window.getCallback();
                    window.setCallback(new WindowCallbackWrapper(previousCallback, this));
                }
            }
        }
    }
}
