/*
 * Decode exception built from a message string alone, passed unchanged to DecodeException.
 */
package app.exception;

import app.decode.DecodeException;

public final class MessageException extends DecodeException {
    public MessageException(String message) {
        super(message);
    }
}
