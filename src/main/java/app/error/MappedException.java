/*
 * BaseException for a DorsadexErrorType with no separate code; getMessage reads the code from the
 * type itself, so it always shows a code, unlike the base class when its code is null.
 */
package app.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

public final class MappedException extends BaseException {
        public MappedException(DorsadexErrorType errorType, Exception exception) {
            super(errorType, null, exception, 8);
        }

        @Override
        public final String getMessage() {
            ErrorInfo errorType = this.errorType;
            return errorType instanceof DorsadexErrorType mapped
                    ? mapped.name() + " (Error code: " + mapped.getErrorCode() + ")"
                    : "UNMAPPED ERROR (Error code: " + errorType.getErrorCode() + ")";
        }
    }
