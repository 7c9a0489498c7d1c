/*
 * Marks the view that a push transaction presenter talks to, adding nothing to TransactionView.
 */
package app.push;

import app.transaction.ui.TransactionView;

public interface PushContract extends TransactionView {
}
