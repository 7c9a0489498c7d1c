package app.messaging.internal;

/**
 * An activation or signing step failed; code tells which error (0 when none was given).
 */
public final class ActivationException extends RuntimeException {
    public final int code;

    public ActivationException() {
        this.code = 0;
    }

    public ActivationException(int code) {
        this.code = code;
    }

    public ActivationException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ActivationException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
