/*
 * Activation progress in declared order: not activated, device code retrieved, signature
 * retrieved, activated.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.activation.checker;

public enum ActivationState {
    NOT_ACTIVATED,
    ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED,
    ACTIVATION_STEP_2_SIGNATURE_RETRIEVED,
    ACTIVATED;

    ActivationState() {
    }
}
