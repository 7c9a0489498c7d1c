/*
 * A message holding a transaction ID, a reference and a text. Only the transaction ID is
 * null-checked at construction, and content() returns the text rather than the ID.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionIdMessage implements Message2 {

    public final String transactionId;
    public final String reference;
    public final String text;

    public TransactionIdMessage(String transactionId, String reference, String text) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.reference = reference;
        this.text = text;
    }

    @Override
    public final String content() {
        return this.text;
    }

}
