package com.dorsadex.crontoframework.sdk.internal.core.exception;

/**
 * Stand-in for the signing SDK's transaction exception (the SDK can't be had), as
 * sdk/state/reader/NotificationReader declares it: a failure reading a notification or its message.
 */
public class TransactionException extends Exception {
}
