package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for {@link Message} with signature
 */
@Keep
public final class VascoMessage implements Message {

    /**
     * first part of signature
     */
    private final String signature;

    /**
     * @param signature first part of signature
     */
    public VascoMessage(String signature) {
        // A null signature throws before assignment, so getSignature never returns null; the value
        // is stored as given.
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
    }

    @Override
    public String getSignature() {
        return signature;
    }
}
