package com.dorsadex.crontoframework.sdk.state;

import androidx.annotation.Keep;

/**
 * Possible states of the Cronto SDK
 */
@Keep
public enum ApplicationState {

    /**
     * No account activation step has completed yet
     */
    NOT_ACTIVATED,

    /**
     * The activation step 1 was completed.
     */
    ACTIVATION_STEP_1_COMPLETED,

    /**
     * The activation step 2 was completed.
     */
    ACTIVATION_STEP_2_COMPLETED,

    /**
     * Activation is completed
     */
    ACTIVATED
}
