package outcome;

/**
 * The outcome of an SDK step: code 0 with a payload, an error code, or the exception that ended it
 * (code -1).
 */
public final class OperationResult {
    public final int code;
    public final Exception exception;
    public Object payload;

    public OperationResult(int code) {
        this.code = code;
        this.exception = null;
    }

    public OperationResult(Exception exception) {
        this.code = -1;
        this.exception = exception;
    }
}
