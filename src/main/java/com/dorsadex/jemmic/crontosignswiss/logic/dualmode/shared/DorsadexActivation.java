/*
 * Activation backed by an ActivationLicense. It keeps the license's serial number and reads the
 * display name from the license on each call.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared;

import com.dorsadex.jemmic.crontosignswiss.logic.activation.model.ActivationLicense;

import h0.i.b.g;

public final class DorsadexActivation implements DualActivation {

    private final ActivationLicense activationLicense;

    private final String serialNumber;

    public DorsadexActivation(ActivationLicense activationLicense) {
        g.e(activationLicense, "activationLicense");
        this.activationLicense = activationLicense;
        // Read once here, so a later setSerialNumber on the license does not change this object's
        // serial.
        String serialNumber = activationLicense.getSerialNumber();
        g.c(serialNumber);
        this.serialNumber = serialNumber;
    }

    @Override
    public String getDisplayName() {
        // Read on every call, so it follows later changes to the license. When the name is null,
        // the serial number is used instead.
        String displayName = this.activationLicense.getDisplayName();
        return displayName == null ? getSerialNumber() : displayName;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }
}
