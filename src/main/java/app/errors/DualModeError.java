package app.errors;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

/**
 * NOT a type: the dual-mode error under the scan presenter's name (app/activation/ScanPresenter),
 * as the app's DualErrorType constant.
 */
public final class DualModeError {
    public static final DualErrorType DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR = DualErrorType.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR;

    private DualModeError() {
    }
}
