package app.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

/**
 * NOT a type: the SDK error codes that app.utils.CommonUtils.errorForCode names, as the app's
 * DorsadexErrorType constants (ErrorCode.X == DorsadexErrorType.X).
 */
public final class ErrorCode {
    public static final ErrorInfo SECURE_CHANNEL_MESSAGE_INCORRECT_TYPE = DorsadexErrorType.SECURE_CHANNEL_MESSAGE_INCORRECT_TYPE;
    public static final ErrorInfo SECURE_CHANNEL_MESSAGE_INCORRECT_TARGET = DorsadexErrorType.SECURE_CHANNEL_MESSAGE_INCORRECT_TARGET;
    public static final ErrorInfo PLATFORM_ACTIVATION_KEY_INVALID = DorsadexErrorType.PLATFORM_ACTIVATION_KEY_INVALID;
    public static final ErrorInfo INCORRECT_USER_ID_ERROR = DorsadexErrorType.INCORRECT_USER_ID_ERROR;

    private ErrorCode() {
    }
}
