package com.dorsadex.crontoframework.sdk.state.modifier;

import androidx.annotation.Keep;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

/**
 * Actions to manage the Cronto SDK's account
 */
@Keep
public interface StateModifier {

    /**
     * Cancel activation process.
     */
    ErrorType cancelActivation();

    /**
     * Confirm the success of activation step 1.
     */
    ErrorType confirmAc1Step();

    /**
     * Confirm the success of activation step 2.
     */
    ErrorType confirmAc2Step();

    /**
     * Delete the account with the given serial number.
     */
    ErrorType deleteAccount(String serialNumber);

    /**
     * Delete all the accounts on the device.
     */
    ErrorType deleteAllAccounts();

    /**
     * Re-activate the account.
     */
    ErrorType reactivate();
}
