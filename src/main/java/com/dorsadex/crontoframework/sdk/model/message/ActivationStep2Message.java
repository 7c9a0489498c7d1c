package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for {@link Message} with signature
 */
@Keep
public final class ActivationStep2Message implements Message {

    /**
     * second part of signature
     */
    private final String signature;

    /**
     * @param signature second part of signature
     */
    public ActivationStep2Message(String signature) {
        // A null signature throws before the field is set, so getSignature never returns null.
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
    }

    @Override
    public String getSignature() {
        return signature;
    }
}
