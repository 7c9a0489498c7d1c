package app.result;

import app.model.TransactionData;

import java.io.Serializable;

/**
 * An offline transaction read from a scanned code: what it shows and the signature code that the
 * app computed for it.
 */
public final class TransactionMessageEnvelope implements Serializable {
    public final TransactionData data;
    public final String signature;

    public TransactionMessageEnvelope(TransactionData data, String signature) {
        this.data = data;
        this.signature = signature;
    }
}
