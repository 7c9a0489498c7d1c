package com.dorsadex.jemmic.crontosignswiss.logic.exceptions;

import h0.i.b.g;

import shared.core.app.base.error.common.model.types.CommonErrorType;

/**
 * Built with no message, so getMessage returns null; the error type is the only detail it carries.
 */
public final class CommonException extends RuntimeException {

    private final CommonErrorType commonErrorType;

    public CommonException(
            CommonErrorType commonErrorType
    ) {
        super();

        g.e(commonErrorType, "commonErrorType");

        this.commonErrorType = commonErrorType;
    }

    public final CommonErrorType getCommonErrorType() {
        return this.commonErrorType;
    }
}
