package com.dorsadex.jemmic.crontosignswiss.network.model;

/**
 * One entry of the server's transaction list: the transaction's id and its encoded data.
 */
public final class TransactionList {

    private final String transactionID;
    private final String transactionData;

    public TransactionList(String transactionID, String transactionData) {
        this.transactionID = transactionID;
        this.transactionData = transactionData;
    }

    public final String getTransactionID() {
        return this.transactionID;
    }

    public final String getTransactionData() {
        return this.transactionData;
    }
}
