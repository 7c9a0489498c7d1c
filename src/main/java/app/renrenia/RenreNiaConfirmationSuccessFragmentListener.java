package app.renrenia;

/**
 * What the host activity of the push payment success screen implements; the fragment reaches the host's presenter through it.
 */
public interface RenreNiaConfirmationSuccessFragmentListener {
}
