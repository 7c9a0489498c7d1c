package host;

import app.activation2.ActivationCodeFragmentListener;

/**
 * The activation screen as host of its activation-code fragments (the same role as
 * ActivationCodeFragmentListener, under the name the activity implements).
 */
public interface ActivationHost extends ActivationCodeFragmentListener {
}
