package com.cyvevex.digipass.sdk.utils.notification.client.exceptions;

/**
 * Stand-in for the push notification SDK's exception (the SDK can't be had): a failure with the
 * SDK's negative error code, e.g. -5456 when no notification identifier can be made.
 */
public class NotificationSDKClientException extends Exception {
    private final int errorCode;

    public NotificationSDKClientException(int errorCode, Throwable cause) {
        super("Notification SDK error " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
