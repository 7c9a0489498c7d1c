package app.protocol.errors;

/**
 * Carries only the caller's message; it adds no state of its own.
 */
public final class IncorrectUserIdException extends Exception {
    public IncorrectUserIdException(String str) {
        super(str);
    }
}
