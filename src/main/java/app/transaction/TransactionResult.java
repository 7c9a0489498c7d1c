package app.transaction;

/**
 * The content of a push message on the activation-id path (TransactionParser.buildTransactionInfo):
 * the activation id, the transaction id, the sequence number and the session signature.
 */
public final class TransactionResult extends TransactionInfo {
    public TransactionResult(String serialNumber, String transactionId, String sequenceNumber, String signature) {
        super(serialNumber, transactionId, sequenceNumber, signature);
    }
}
