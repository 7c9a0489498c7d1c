package com.dorsadex.crontoframework.sdk.internal.common.exception;

/**
 * Stand-in for the signing SDK's validation exception (the SDK can't be had), as
 * sdk/state/reader/NotificationReader declares it: a notification message that does not validate.
 */
public class ValidationException extends Exception {
}
