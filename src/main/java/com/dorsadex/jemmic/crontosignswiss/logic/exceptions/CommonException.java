package com.dorsadex.jemmic.crontosignswiss.logic.exceptions;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorInfo;

/**
 * Built with no message, so getMessage returns null; the error type is the only detail it carries.
 */
public final class CommonException extends RuntimeException {

    private final ErrorInfo commonErrorType;

    public CommonException(
            ErrorInfo commonErrorType
    ) {
        super();

        Intrinsics.checkNotNullParameter(commonErrorType, "commonErrorType");

        this.commonErrorType = commonErrorType;
    }

    public final ErrorInfo getCommonErrorType() {
        return this.commonErrorType;
    }
}
