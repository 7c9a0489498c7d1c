/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class KeyException extends Exception {
    public KeyException(String str) {
        super(str);
    }
}
