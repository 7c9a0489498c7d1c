package error;

/**
 * NOT a type: the dual-mode errors under the push parse task's names (app/push/NotificationParseTask),
 * the same constants as app.error.DualModeError (ErrorCode.X == DualModeError.X).
 */
public final class ErrorCode extends app.error.DualModeError {
    private ErrorCode() {
    }
}
