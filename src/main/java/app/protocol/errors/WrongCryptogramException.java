package app.protocol.errors;

/**
 * Carries only the caller's message; it adds no state of its own.
 */
public final class WrongCryptogramException extends Exception {
    public WrongCryptogramException(String str) {
        super(str);
    }
}
