package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for transaction {@link Message} containing transactionId, accountId and signature
 */
@Keep
public final class PushTransactionMessage implements Message {

    /**
     * transaction id
     */
    private final String transactionId;
    /**
     * account id
     */
    private final String accountId;
    /**
     * signature
     */
    private final String signature;

    /**
     * @param transactionId transaction id
     * @param accountId     account id
     * @param signature     signature
     */
    public PushTransactionMessage(String transactionId, String accountId, String signature) {
        // All three values must be non-null. They are checked in order, so the first null argument
        // is the one reported.
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(signature, "signature");

        this.transactionId = transactionId;
        this.accountId = accountId;
        this.signature = signature;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    /**
     * Returns the signature as given; it is stored independently of the transaction and account
     * ids.
     */
    @Override
    public String getSignature() {
        return signature;
    }
}
