/*
 * Activation for the Cronto path that holds only a serial number, which also serves as its display
 * name.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared;

import h0.i.b.g;

public final class CrontoActivation implements DualActivation {

    private final String serialNumber;

    public CrontoActivation(String serialNumber) {
        g.e(serialNumber, "serialNumber");
        this.serialNumber = serialNumber;
    }

    /**
     * No separate name exists here, so the serial number is returned.
     */
    @Override
    public String getDisplayName() {
        return getSerialNumber();
    }

    @Override
    public String getSerialNumber() {
        return this.serialNumber;
    }
}
