package com.dorsadex.jemmic.crontosignswiss.logic.message.model.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import h0.i.b.g;

import shared.core.app.base.error.common.model.types.CommonErrorType;

/**
 * Extends Throwable so one object can be thrown and also handled as a message; Throwable is
 * already serializable.
 */
public class DorsadexErrorMessage extends Throwable implements DorsadexMessage {

    private final CommonErrorType errorType;
    private final Integer errorCode;
    private final String text;

    public DorsadexErrorMessage(
            CommonErrorType errorType,
            Integer errorCode,
            Throwable cause,
            String text,
            int mask) {
        // Bit 4 drops the cause. The check must sit inside super(...), because nothing may run
        // before that call.
        super((mask & 4) != 0 ? null : cause);
        // Bit 2 nulls errorCode, and bit 8 then blanks the text, e.g. mask 10 does both.
        errorCode = (mask & 2) != 0 ? null : errorCode;
        text = (mask & 8) != 0 ? "" : text;
        g.e(errorType, "errorType");
        g.e(text, "text");
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.text = text;
    }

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
        // There is no space after the colon, so a DualErrorType with code 32 yields "Error type
        // code:32".
        return "Error type code:" + this.errorType.getErrorCode();
    }

    public final CommonErrorType getErrorType() {
        return this.errorType;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
