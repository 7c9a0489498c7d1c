package app.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

/**
 * NOT a type: the dual-mode errors under the push transaction parser's names
 * (notification/TransactionParser) and the push parse task's (app/push/NotificationParseTask, through
 * error.ErrorCode), as the app's DualErrorType constants.
 */
public class DualModeError {
    public static final DualErrorType DUAL_MODE_PARSE_ERROR = DualErrorType.DUAL_MODE_PARSE_ERROR;
    public static final DualErrorType DUAL_MODE_NOTIFICATION_NOT_ACTIVATED = DualErrorType.DUAL_MODE_NOTIFICATION_NOT_ACTIVATED;

    protected DualModeError() {
    }
}
