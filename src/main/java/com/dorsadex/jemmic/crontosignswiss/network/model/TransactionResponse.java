/*
 * Adds the server's list of transactions to the base response. Message and return code go to
 * BaseResponse, which decides success through isBodySuccessful.
 */
package com.dorsadex.jemmic.crontosignswiss.network.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionResponse extends BaseResponse {

   private final List<TransactionList> transactionList;

    public TransactionResponse(String message, int returnCode, List<TransactionList> transactionList) {
        super(message, returnCode);
        Intrinsics.checkNotNullParameter(message, "message");
        // A null list throws here, after the superclass has already stored the message and code.
        Intrinsics.checkNotNullParameter(transactionList, "transactionList");
        this.transactionList = transactionList;
    }

    public final List<TransactionList> getTransactionList() {
        return this.transactionList;
    }
}
