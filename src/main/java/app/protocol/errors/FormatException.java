/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class FormatException extends Exception {
    public FormatException(String str) {
        super(str);
    }
}
