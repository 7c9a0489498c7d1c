/*
 * Describes a transaction with a styled title, an untyped list of rows, a signature and an amount.
 * Equality and hashing cover all four fields, and content() returns the signature.
 */
package app.message;

import app.util.CurrencyCodes;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionMessage implements Message2 {

    public final StyledString title;
    /**
     * The list is a raw ArrayList with no element type. equals and hashCode delegate to the list's
     * own methods, so both element order and element equality matter.
     */
    public final ArrayList rows;
    public final String signature;
    public final double amount;

    public TransactionMessage(StyledString title, ArrayList rows, String signature, double amount) {
        this.title = title;
        this.rows = rows;
        this.signature = signature;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionMessage)) {
            return false;
        }
        TransactionMessage transactionMessage = (TransactionMessage) o;
        if (!Intrinsics.areEqual(this.title, transactionMessage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, transactionMessage.rows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, transactionMessage.signature)) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.amount, transactionMessage.amount) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title and rows are hashed first, the signature is folded in through
        // CurrencyCodes.combineHash, and Double.hashCode of the amount is added last. title and
        // rows must be non-null here.
        return Double.hashCode(this.amount) + CurrencyCodes.combineHash(this.signature, ((this.rows.hashCode() + (this.title.hashCode() * 31)) * 31), 31);
    }

    @Override
    public final String content() {
        return signature;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TransactionMessage(title=");
        sb2.append(this.title);
        sb2.append(", rows=");
        sb2.append(this.rows);
        sb2.append(", signature=");
        sb2.append(this.signature);
        sb2.append(", amount=");
        sb2.append(this.amount);
        sb2.append(")");
        return sb2.toString();
    }

}
