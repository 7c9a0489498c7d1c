package transactiondetail;

import app.ui.loginconfirm.LoginConfirmationView;

/**
 * View of the offline login confirmation: a login confirmation screen that shows a signature code.
 */
public interface TransactionDetailView extends LoginConfirmationView {
    void showSignatureCode(String signature);
}
