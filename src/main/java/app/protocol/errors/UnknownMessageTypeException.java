/*
 * Checked exception with a fixed message about an unrecognised message type in a cryptogram.
 */
package app.protocol.errors;

public final class UnknownMessageTypeException extends Exception {
    public UnknownMessageTypeException() {
        super("Unknown message type detected in a cryptogram");
    }
}
