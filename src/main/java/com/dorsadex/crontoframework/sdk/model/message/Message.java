package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * basic interface for messages
 */
@Keep
public interface Message extends Serializable {

    /**
     * getter for the signature
     *
     * @return signature
     */
    String getSignature();
}
