package dialog;

/**
 * Told by ErrorDialogFragment how its dialog ended. Screens that only show the dialog keep the
 * no-op defaults.
 */
public interface ErrorDialogListener {
    default void onErrorDismissed() {
    }

    default void onErrorCancelled() {
    }
}
