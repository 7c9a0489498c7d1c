/*
 * Specialises DorsadexErrorMessage for an ErrorInfo plus a cause, with no separate code and an
 * empty text. Its getMessage always reports the error type's own code.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model.error;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorInfo;

public final class ErrorExceptionMessage extends DorsadexErrorMessage {

    @Override
    public String getMessage() {
        String str;
        // Unlike the parent, both branches append getErrorType().getErrorCode(). For example,
        // UNREADABLE_IMAGE_ERROR gives "UNREADABLE_IMAGE_ERROR (Error code: 301)".
        if (getErrorType() instanceof DorsadexErrorType) {
            StringBuilder sb = new StringBuilder();
            sb.append(((DorsadexErrorType) getErrorType()).name());
            sb.append(" (Error code: ");
            sb.append(getErrorType().getErrorCode());
            sb.append(')');
            str = sb.toString();
        } else {
            str = "UNMAPPED ERROR (Error code: " + getErrorType().getErrorCode() + ')';
        }
        return str;
    }

    public ErrorExceptionMessage(ErrorInfo errorType, Throwable cause) {
        // Mask 8 turns the null text into "", so the parent's null check passes. Bit 4 is clear,
        // so the cause is kept, while the error code stays null.
        super(errorType, null, cause, null, 8);
        Intrinsics.checkNotNullParameter(errorType, "errorType");
    }
}
