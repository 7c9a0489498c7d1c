/*
 * Extends a TransactionInfo with the serial number, transaction id, sequence number and license
 * key needed to answer it, copying the base message, entries and signature from the given
 * TransactionInfo.
 */
package app.notify;

import app.transaction2.TransactionInfo;

import license.LicenseKey;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetails extends TransactionInfo {
    public final String serialNumber;
    public final String transactionId;

    public final String sequenceNumber;

    public final LicenseKey license;

    public TransactionDetails(String serialNumber, String transactionId, String sequenceNumber, LicenseKey license, TransactionInfo transactionInfo) {
        // transactionInfo is read before any check, so passing null fails here; license is not
        // checked, and TransactionStore rejects a null or unknown license later.
        super(transactionInfo.message, transactionInfo.entries, transactionInfo.signature);
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(sequenceNumber, "sequenceNumber");
        this.serialNumber = serialNumber;
        this.transactionId = transactionId;
        this.sequenceNumber = sequenceNumber;
        this.license = license;
    }
}
