package app.result;

import app.model.TransactionData;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

/**
 * An offline transaction read from a scanned code: what it shows and the signature code that the
 * app computed for it.
 */
public final class TransactionMessageEnvelope implements DorsadexMessage {
    public final TransactionData data;
    public final String signature;

    public TransactionMessageEnvelope(TransactionData data, String signature) {
        this.data = data;
        this.signature = signature;
    }

    @Override
    public String getText() {
        return signature;
    }
}
