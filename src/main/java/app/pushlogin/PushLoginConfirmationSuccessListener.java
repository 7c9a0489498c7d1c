package app.pushlogin;

/**
 * What the host activity of the push login success screen implements; the fragment reaches the host's presenter through it.
 */
public interface PushLoginConfirmationSuccessListener {
}
