package app.contracts.services;

import app.activation3.ActivationManager;
import app.config.AppConfig;

/**
 * Holds the session and activation services together; both fields are set once.
 */
public final class ContractServices {
    public final AppConfig sessionService;
    public final ActivationManager contractService;

    public ContractServices(ActivationManager contractService, AppConfig sessionService) {
        this.sessionService = sessionService;
        this.contractService = contractService;
    }
}
