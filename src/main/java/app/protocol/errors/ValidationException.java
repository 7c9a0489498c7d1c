/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
