/*
 * Lists the transaction kinds: LOGIN, PAYMENT, DEVICE and DEFAULT.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared;

public enum TransactionType {
    LOGIN, PAYMENT, DEVICE, DEFAULT;

    TransactionType() {
    }
}
