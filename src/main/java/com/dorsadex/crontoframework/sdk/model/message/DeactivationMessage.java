package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for {@link Message} with signature and contract id
 */
@Keep
public final class DeactivationMessage implements Message {

    /**
     * signature
     */
    private final String signature;
    /**
     * contract id
     */
    private final String contractId;

    /**
     * @param signature  signature
     * @param contractId contract id
     */
    public DeactivationMessage(String signature, String contractId) {
        // Both arguments are checked before either field is assigned, so a null in either one
        // leaves no partly built object.
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(contractId, "contractId");
        this.signature = signature;
        this.contractId = contractId;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    /**
     * The contract id is exposed separately; getSignature returns only the signature.
     */
    public final String getContractId() {
        return contractId;
    }
}
