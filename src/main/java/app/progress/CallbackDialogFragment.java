package app.progress;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.q_2;

import app.window.WindowCallbackWrapper;
import ui.base.BaseActivity;

public abstract class CallbackDialogFragment extends q_2 {
    @Override
    public final void E() {
        this.o0 = true;
        if (p() instanceof BaseActivity) {
            Dialog dialog = this.S0;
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
