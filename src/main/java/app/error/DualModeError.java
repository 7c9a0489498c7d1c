package app.error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

/**
 * NOT a type: the dual-mode errors under the push transaction parser's names
 * (notification/TransactionParser), as the app's DualErrorType constants.
 */
public final class DualModeError {
    public static final DualErrorType DUAL_MODE_PARSE_ERROR = DualErrorType.DUAL_MODE_PARSE_ERROR;
    public static final DualErrorType DUAL_MODE_NOTIFICATION_NOT_ACTIVATED = DualErrorType.DUAL_MODE_NOTIFICATION_NOT_ACTIVATED;

    private DualModeError() {
    }
}
