package app.protocol.errors;

/**
 * Carries only the caller's message; it adds no state of its own.
 */
public final class NotActivatedException extends Exception {
    public NotActivatedException(String str) {
        super(str);
    }
}
