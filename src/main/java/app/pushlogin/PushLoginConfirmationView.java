/*
 * Type for the push login screen that adds nothing to LoginConfirmationView.
 */
package app.pushlogin;

import app.ui.loginconfirm.LoginConfirmationView;

public interface PushLoginConfirmationView extends LoginConfirmationView {
}
