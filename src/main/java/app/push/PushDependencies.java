/*
 * Groups the storage components, the activation response parser and the transaction info mapper
 * into one holder so they can be passed together; the constructor stores them without checks.
 */
package app.push;

import app.dualmode.DualModeComponents;
import activation.ActivationResponseParser;
import app.transaction2.TransactionInfoMapper;

public final class PushDependencies {
    public final DualModeComponents storage;
    public final ActivationResponseParser client;
    public final TransactionInfoMapper repository;

    public PushDependencies(DualModeComponents storage, ActivationResponseParser client, TransactionInfoMapper repository) {
        this.storage = storage;
        this.client = client;
        this.repository = repository;
    }
}
