package app.transaction;

import parsed.ParsedResponse;

/**
 * The content of a push message as notification/TransactionParser.parseResponse returns it: the
 * account's hex serial number (reference), the transaction id, and the code computed over the
 * message (text), which the fetch sends as its signature. No sequence number on this path.
 */
public class TransactionInfo extends ParsedResponse {
    public TransactionInfo(String reference, String transactionId, String text) {
        super(reference, transactionId, "", text);
    }

    protected TransactionInfo(String serialNumber, String transactionId, String sequenceNumber, String signature) {
        super(serialNumber, transactionId, sequenceNumber, signature);
    }
}
