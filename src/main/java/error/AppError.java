package error;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

/**
 * NOT a type: the dual-mode errors under the scan screen's names (app/scan/ScanResultHandler), as
 * the app's DualErrorType constants.
 */
public final class AppError {
    public static final DualErrorType DUAL_MODE_EXPECT_ACTIVATION_ERROR = DualErrorType.DUAL_MODE_EXPECT_CRONTO_IMAGE_MODE_ERROR;
    public static final DualErrorType DUAL_MODE_EXPECT_DORSADEX_IMAGE_MODE_ERROR = DualErrorType.DUAL_MODE_EXPECT_DORSADEX_IMAGE_MODE_ERROR;
    public static final DualErrorType DUAL_MODE_MAX_ACCOUNTS_REACHED = DualErrorType.DUAL_MODE_MAX_ACCOUNTS_REACHED;

    private AppError() {
    }
}
