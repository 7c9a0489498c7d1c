package app.payment;

import app.amount.AmountValue;

/**
 * A decoded transaction cryptogram: its text, the amount (null for text only) and, for a bundle,
 * the amount's label.
 */
public final class PaymentDetails {
    public String text;
    public AmountValue amount;
    public String amountLabel;
    public boolean hasAmountLabel;
}
