package activation;

/**
 * Constant holder, not a type: the activation screen's states under the name the activation-code
 * click listener uses (ActivationScreen.X == ActivationState.X).
 */
public final class ActivationScreen {
    public static final ActivationState SECOND_SCAN_VIEW = ActivationState.SECOND_SCAN_VIEW;
    public static final ActivationState SIGNATURE_CONFIRMATION_VIEW = ActivationState.SIGNATURE_CONFIRMATION_VIEW;

    private ActivationScreen() {
    }
}
