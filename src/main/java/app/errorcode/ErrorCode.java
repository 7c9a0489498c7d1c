package app.errorcode;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

/**
 * NOT a type: the SDK status codes under the push transaction parser's names
 * (notification/TransactionParser), as the SDK's ErrorType constants.
 */
public final class ErrorCode {
    public static final ErrorType INCORRECT_USER_ID = ErrorType.INCORRECT_USER_ID;
    public static final ErrorType GENERAL_ERROR = ErrorType.GENERAL_ERROR;
    public static final ErrorType INTERNAL_ERROR = ErrorType.INTERNAL_ERROR;

    private ErrorCode() {
    }

    public static ErrorType[] values() {
        return ErrorType.values();
    }
}
