/*
 * Checked exception with a fixed message about a wrong message length in a cryptogram.
 */
package app.protocol.errors;

public final class MessageLengthException extends Exception {
    public MessageLengthException() {
        super("Incorrect message length detected in a cryptogram");
    }
}
