/*
 * App activation progress in declared order: not activated, step 1 done, step 2 done, activated.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared;

public enum DualModeAppState {
    NOT_ACTIVATED,
    STEP1_COMPLETED,
    STEP2_COMPLETED,
    ACTIVATED;

    DualModeAppState() {
    }
}
