/*
 * A marker interface that ties the transaction screen's presenter to the shared Presenter
 * contract.
 */
package app.transaction.ui;

import app.flow.Presenter;

public interface TransactionContract extends Presenter {
}
