package activation;

/**
 * Told when the user chooses to go on with the activation.
 */
public interface ActivationListener {
    void onActivate();
}
