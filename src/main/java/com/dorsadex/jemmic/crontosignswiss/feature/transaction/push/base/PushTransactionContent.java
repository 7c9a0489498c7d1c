/*
 * Bundles a push transaction's display content with the serial number, transaction id, sequence
 * number and activation it belongs to. The constructor copies the title, key-value array and
 * signature out of an existing TransactionContent. It keeps the other four values as immutable
 * fields that are read back through getters.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionContent;
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualActivation;

import h0.i.b.g;

public final class PushTransactionContent extends TransactionContent {

    private final String serialNumber;

    private final String transactionId;

    private final String sequenceNumber;

    /**
     * Either a Cronto or a Dorsadex activation. Its getDisplayName gives the serial number or the
     * license display name.
     */
    private final DualActivation dualActivation;

    public PushTransactionContent(
            String serialNumber,
            String transactionId,
            String sequenceNumber,
            DualActivation dualActivation,
            TransactionContent transactionContent) {
        // Java runs this super call before any other statement, so transactionContent is
        // dereferenced here before the checks below it run. A null transactionContent therefore
        // fails on this line.
        super(transactionContent.getTitle(), transactionContent.getKeyValueArray(), transactionContent.getSignature());
        g.e(serialNumber, "serialNumber");
        g.e(transactionId, "transactionId");
        g.e(sequenceNumber, "sequenceNumber");
        g.e(dualActivation, "dualActivation");
        g.e(transactionContent, "transactionContent");

        this.serialNumber = serialNumber;
        this.transactionId = transactionId;
        this.sequenceNumber = sequenceNumber;
        this.dualActivation = dualActivation;
    }

    public final DualActivation getDualActivation() {
        return dualActivation;
    }

    public final String getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final String getTransactionId() {
        return transactionId;
    }
}
