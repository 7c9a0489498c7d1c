/*
 * Throwable that carries an ErrorInfo and an optional numeric code, and builds its message from
 * whether the type is a DorsadexErrorType and whether a code is present.
 */
package app.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

public class BaseException extends Throwable implements DorsadexMessage {
        public final ErrorInfo errorType;
        public final Integer errorCode;
        public final String text;

        public BaseException(ErrorInfo errorType,
                                   Integer errorCode,
                                   Exception e,
                                   int i) {
            // Bit 4 of i drops the cause and bit 2 drops the code; MappedException passes 8, which
            // clears neither, so its cause is kept.
            super((i & 4) != 0 ? null : e);
            this.errorType = errorType;
            this.errorCode = (i & 2) != 0 ? null : errorCode;
            this.text = "";
        }

        @Override
        public String getMessage() {
            ErrorInfo errorType = this.errorType;
            Integer errorTypeCode = this.errorCode;
            String message;
            // A mapped type with code 5 gives its name plus " (Error code: 5)"; without a code,
            // only the name.
            if (errorType instanceof DorsadexErrorType mapped) {
                if (errorTypeCode != null) {
                    message = mapped.name() + " (Error code: " + errorTypeCode + ")";
                    if (message != null) {
                        return message;
                    }
                }

                return mapped.name();
            } else {
                if (errorTypeCode != null) {
                    message = "UNMAPPED ERROR (Error code: " + errorTypeCode + ")";
                    if (message != null) {
                        return message;
                    }
                }

                // With neither a mapped type nor a code, the message falls back to the type's own
                // getErrorCode value.
                return "Error type code:" + errorType.getErrorCode();
            }
        }

        @Override
        public final String getText() {
            return text;
        }
    }
