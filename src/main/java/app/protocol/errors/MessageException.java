/*
 * Checked exception that only passes the message its caller supplies to Exception.
 */
package app.protocol.errors;

public final class MessageException extends Exception {
    public MessageException(String str) {
        super(str);
    }
}
