/*
 * Unchecked exception carrying a numeric storage error code and an optional cause, returned by
 * getCause.
 */
package app.keystore.storage;

public final class StorageException extends RuntimeException {
    public static final int VERSION = 0;

    public final int code;

    public final Throwable cause;

    public StorageException(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
