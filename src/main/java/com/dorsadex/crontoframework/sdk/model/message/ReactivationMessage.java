package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for {@link Message} with signature
 */
@Keep
public final class ReactivationMessage extends ActivationStep1Message {

    /**
     * first part of signature
     */
    private final String signature;

    /**
     * @param signature first part of signature
     */
    public ReactivationMessage(String signature) {
        // The superclass also rejects null, so a null signature throws inside super before this
        // check runs.
        super(signature);
        Intrinsics.checkNotNullParameter(signature, "signature");
        // This class keeps its own field, and getSignature below reads it rather than the
        // inherited one.
        this.signature = signature;
    }

    @Override
    public String getSignature() {
        return signature;
    }
}
