package errorcodes;

import app.error.ErrorInfo;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

/**
 * Maps a status of the image decoder (ErrorType, codes 101 to 124) to the error that the error
 * screen shows. The app's codes are the decoder's codes plus 200 (GENERAL_ERROR 123 is
 * GENERIC_ERROR 323); a status without an app error of its own shows the generic error.
 */
public final class ErrorCodeMapper {
    private static final int APP_CODE_OFFSET = 200;

    private ErrorCodeMapper() {
    }

    public static ErrorInfo toErrorInfo(ErrorType errorType) {
        int appCode = errorType.getCode() + APP_CODE_OFFSET;
        for (DorsadexErrorType type : DorsadexErrorType.values()) {
            if (type.getErrorCode() == appCode) {
                return type;
            }
        }
        return DorsadexErrorType.GENERIC_ERROR;
    }
}
