/*
 * Wraps an ErrorInfo in an unchecked exception that has no message of its own. The same value is
 * exposed twice: through getCommonErrorType() and through the public errorInfo field.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.exceptions;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorInfo;

public final class CommonException extends RuntimeException {

    private final ErrorInfo commonErrorType;
    // The same error type under the name that the error screen reads
    public final ErrorInfo errorInfo;

    public CommonException(
            ErrorInfo commonErrorType
    ) {
        super();

        // A null error type is rejected here, before either field is set, so both fields are never
        // null.
        Intrinsics.checkNotNullParameter(commonErrorType, "commonErrorType");

        this.commonErrorType = commonErrorType;
        this.errorInfo = commonErrorType;
    }

    public final ErrorInfo getCommonErrorType() {
        return this.commonErrorType;
    }
}
