package com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared;

import java.io.Serializable;

public interface DualActivation extends Serializable {

    /** This property is an abstraction that either return the DisplayName when it's Dorsadex Activation or the serialNumber
    *  When Cronto SDK is used.
     */
    String getDisplayName();

    /**
     * The serial number that identifies the activated account.
     */
    String getSerialNumber();
}
