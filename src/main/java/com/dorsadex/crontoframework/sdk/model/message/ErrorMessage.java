/*
 * Message that carries only an ErrorType and no signature data.
 */
package com.dorsadex.crontoframework.sdk.model.message;

import androidx.annotation.Keep;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

import kotlin.jvm.internal.Intrinsics;

/**
 * model for {@link Message} with error type
 */
@Keep
public final class ErrorMessage implements Message {

    /**
     * error type
     */
    private final ErrorType errorType;

    /**
     * @param errorType error type
     */
    public ErrorMessage(ErrorType errorType) {
        // A null error type is rejected with an exception at construction.
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        this.errorType = errorType;
    }

    public final ErrorType getErrorType() {
        return this.errorType;
    }

    @Override
    public String getSignature() {
        // Errors have no signature, so this always returns an empty string rather than null.
        return "";
    }
}
