package dialog;

import android.os.Bundle;

/**
 * Builds the app's alert dialogs.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static ErrorDialogFragment create(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ErrorDialogFragment.TITLE_ARG, title);
        args.putString(ErrorDialogFragment.MESSAGE_ARG, message);
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
