/*
 * Checked exception carrying an integer error code and an optional cause, which it stores in its
 * own field and returns from getCause instead of passing it to the superclass.
 */
package com.cyvevex.message.exception;

public class SecureMessagingSDKException extends Exception {
    private int errorCode;
    private Throwable cause;


    public SecureMessagingSDKException(int errorCode) {
        super();
        this.errorCode = errorCode;
        this.cause = null;
    }


    public SecureMessagingSDKException(int errorCode, Throwable cause) {
        super();
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
