/*
 * Bundles an ActivationManager and a StringDecoder into one holder; both references are set once
 * in the constructor and cannot be reassigned.
 */
package app.contracts.services;

import app.activation3.ActivationManager;
import decoding.StringDecoder;

public final class ContractServices {
    public final StringDecoder sessionService;
    public final ActivationManager contractService;

    public ContractServices(ActivationManager contractService, StringDecoder sessionService) {
        this.sessionService = sessionService;
        this.contractService = contractService;
    }
}
