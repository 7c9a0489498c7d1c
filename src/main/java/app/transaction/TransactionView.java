/*
 * View contract for the transaction screen; it adds nothing to LoginConfirmationView.
 */
package app.transaction;

import app.ui.loginconfirm.LoginConfirmationView;

public interface TransactionView extends LoginConfirmationView {
}
