package com.dorsadex.crontoframework.sdk.state.reader;

import androidx.annotation.Keep;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

import java.util.List;

/**
 * Obtain information related to the Cronto SDK state and services
 */
@Keep
public interface StateReader {

    /**
     * Returns the list of accounts.
     * @return a list of accounts.
     */
    List<String> getAccountsList();

    /**
     * Returns the pending activation code if one is available.
     * @return the activation code.
     */
    String getPendingActivationCode();

    /**
     * Get current application state.
     *
     * @return {@link ApplicationState} describing the current state.
     */
    ApplicationState getState();

    /**
     * Returns true if an account is activated and false otherwise.
     */
    boolean isActivated();
}
