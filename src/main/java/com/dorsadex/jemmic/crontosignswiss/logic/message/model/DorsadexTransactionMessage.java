/*
 * Pairs a TransactionDataDto with a signature string and a text, rejecting null for each of them.
 * Its getters return the values that the constructor received.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import com.dorsadex.jemmic.crontosignswiss.logic.message.transaction.model.TransactionDataDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encapsulates a transaction message.
 */
public final class DorsadexTransactionMessage implements DorsadexMessage {

    private final TransactionDataDto transactionDataDto;
    private final String signature;
    private final String text;

    public DorsadexTransactionMessage(
            TransactionDataDto transactionDataDto,
            String signature,
            String text,
            int mask
    ) {
        // Mask bit 4 replaces the text with "" before the null check. For example, mask 4 with a
        // null text stores "", while mask 0 with a null text throws.
        text = (mask & 4) != 0? "" : text;

        Intrinsics.checkNotNullParameter(transactionDataDto, "transactionDataDto");
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(text, "text");

        this.transactionDataDto = transactionDataDto;
        this.signature = signature;
        this.text = text;
    }

    public final TransactionDataDto getTransactionDataDto() {
        return this.transactionDataDto;
    }

    public final String getSignature() {
        return this.signature;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
