/*
 * Holds the message and numeric return code that all server responses share. The body counts as
 * successful only when the return code equals the code of NETWORK_ERROR_SUCCESS in
 * NetworkErrorType.
 */
package com.dorsadex.jemmic.crontosignswiss.network.model;

import kotlin.jvm.internal.Intrinsics;

public class BaseResponse {

    private final String message;
    private final int returnCode;

    public BaseResponse(String message, int returnCode) {
        // A null message throws here, before any field is set.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.returnCode = returnCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getReturnCode() {
        return this.returnCode;
    }

    public final boolean isBodySuccessful() {
        return this.returnCode == NetworkErrorType.NETWORK_ERROR_SUCCESS.getErrorCode();
    }
}
