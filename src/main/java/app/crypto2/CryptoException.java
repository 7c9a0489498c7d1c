/*
 * An EncodingException that carries an integer errorCode. The message-only constructor sets the
 * code to 0; the others take it from the caller.
 */
package app.crypto2;

import app.encoding.EncodingException;

public final class CryptoException extends EncodingException {
    public final int errorCode;

    public CryptoException(int errorCode) {
        this.errorCode = errorCode;
    }

    public CryptoException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public CryptoException(String message) {
        super(message);
        this.errorCode = 0;
    }
}
