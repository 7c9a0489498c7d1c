/*
 * Makes the transaction screen's view a FlowNavigator without adding members of its own.
 */
package app.transaction.ui;

import app.flow.FlowNavigator;

public interface TransactionView extends FlowNavigator {
}
