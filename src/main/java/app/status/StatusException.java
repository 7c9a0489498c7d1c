package app.status;

/**
 * An SDK step failed with a status code (e.g. 14: a message of the wrong length).
 */
public final class StatusException extends RuntimeException {
    public final int status;

    public StatusException(String message, int status) {
        super(message);
        this.status = status;
    }
}
