/*
 * Marker view type for the push payment confirmation; it adds no members to LoginConfirmationView.
 */
package app.renrenia;

import app.ui.loginconfirm.LoginConfirmationView;

public interface RenreNiaView extends LoginConfirmationView {
}
