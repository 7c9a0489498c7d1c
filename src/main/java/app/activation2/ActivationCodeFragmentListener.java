package app.activation2;

/**
 * The host of the activation-code screens: ActivationCodeFragment attaches only to an activity
 * that implements it (the activation screen, through host.ActivationHost).
 */
public interface ActivationCodeFragmentListener {
}
