/*
 * Represents an error as a Throwable that is also a DorsadexMessage, carrying an ErrorInfo, an
 * optional numeric code and a text. The constructor mask can drop the cause (bit 4) or the code
 * (bit 2), or blank the text (bit 8). getMessage builds its string from the error type and the
 * code.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorInfo;

public class DorsadexErrorMessage extends Throwable implements DorsadexMessage {

    private final ErrorInfo errorType;
    private final Integer errorCode;
    private final String text;

    public DorsadexErrorMessage(
            ErrorInfo errorType,
            Integer errorCode,
            Throwable cause,
            String text,
            int mask) {
        // Bit 4 passes a null cause to Throwable, so getCause() returns null even if a cause was
        // given.
        super((mask & 4) != 0 ? null : cause);
        errorCode = (mask & 2) != 0 ? null : errorCode;
        // Blanking happens before the null check, so mask 8 lets a null text through.
        text = (mask & 8) != 0 ? "" : text;
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(text, "text");
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.text = text;
    }

    /**
     * Picks one of four formats. A DorsadexErrorType prints its constant name, followed by "
     * (Error code: n)" when a code is set, for example "UNREADABLE_IMAGE_ERROR (Error code: 7)".
     * Any other ErrorInfo with a code gives "UNMAPPED ERROR (Error code: n)". Without a code, it
     * falls back to the type's own getErrorCode().
     */
    @Override
    public String getMessage() {
        if (this.errorType instanceof DorsadexErrorType) {
            if (this.errorCode != null) {
                return ((DorsadexErrorType) this.errorType).name() + " (Error code: " + this.errorCode + ")";
            }
            return ((DorsadexErrorType) this.errorType).name();
        }
        if (this.errorCode != null) {
            return "UNMAPPED ERROR (Error code: " + this.errorCode + ")";
        }
        return "Error type code:" + this.errorType.getErrorCode();
    }

    public final ErrorInfo getErrorType() {
        return this.errorType;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
