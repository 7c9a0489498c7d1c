package activation;

/**
 * The steps of the activation screen, in the order of the activation flow. The back handler
 * (app.scan.DispatchLambda case 11) and the code screens' buttons branch on the ordinal.
 */
public enum ActivationState {
    FIRST_SCAN_VIEW,
    DEVICE_CODE_VIEW,
    SECOND_SCAN_VIEW,
    SIGNATURE_VIEW,
    SIGNATURE_CONFIRMATION_VIEW
}
