package app.pushlogin;

/**
 * What the host activity of the push login confirmation screen implements; the fragment reaches the host's presenter through it.
 */
public interface PushLoginConfirmationListener {
}
