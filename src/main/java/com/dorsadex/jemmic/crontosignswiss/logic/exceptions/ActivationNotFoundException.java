package com.dorsadex.jemmic.crontosignswiss.logic.exceptions;

/**
 * Thrown if no activation license exists for the given serial number.
 */
public final class ActivationNotFoundException extends RuntimeException {
    /**
     * The message is fixed, so the serial number that was looked up never appears in it.
     */
    public ActivationNotFoundException() {
        super("Activation license for given serial number does not exist.");
    }
}
