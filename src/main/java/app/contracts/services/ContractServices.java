package app.contracts.services;

import app.activation3.ActivationManager;
import app.session.SessionService;

/**
 * Holds the session and activation services together; both fields are set once.
 */
public final class ContractServices {
    public final SessionService sessionService;
    public final ActivationManager contractService;

    public ContractServices(ActivationManager contractService, SessionService sessionService) {
        this.sessionService = sessionService;
        this.contractService = contractService;
    }
}
