package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for {@link Message} with signature
 */
@Keep
public class ActivationStep1Message implements Message {

    /**
     * first part of signature
     */
    private final String signature;

    /**
     * @param signature first part of signature
     */
    public ActivationStep1Message(String signature) {
        // A null signature throws before assignment. The class is not final so ReactivationMessage
        // can extend it.
        Intrinsics.checkNotNullParameter(signature, "signature");

        this.signature = signature;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }
}
