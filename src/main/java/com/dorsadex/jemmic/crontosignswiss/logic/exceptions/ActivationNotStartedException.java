package com.dorsadex.jemmic.crontosignswiss.logic.exceptions;

/**
 * Thrown if no pending activation has been started.
 */
public final class ActivationNotStartedException extends RuntimeException {

    /**
     * Takes no arguments, so the message never varies and there is no cause.
     */
    public ActivationNotStartedException() {
        super("No pending activation started");
    }
}
