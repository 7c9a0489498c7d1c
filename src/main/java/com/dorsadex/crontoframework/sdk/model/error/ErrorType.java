/*
 * Fixed list of error kinds, each paired with an integer code that callers read through getCode or
 * the public code field. Codes fall in groups: zero for no error, negative values, 101 to 125, 130
 * to 140, 151 to 161, and 200. The values are not contiguous, so lookups must match the exact
 * number rather than the ordinal.
 */
package com.dorsadex.crontoframework.sdk.model.error;

import androidx.annotation.Keep;

/**
 * enum for error type
 */
@Keep
public enum ErrorType {

    /**
     * NO_ERROR is the only constant with code 0.
     */
    NO_ERROR(0),
    INTERNAL_ERROR(-1),
    PIN_VERIFICATION_FAILED(-2),
    PIN_NEEDED(-3),
    WRONG_PROTECTION_MIGRATION(-4),
    VISUAL_CRYPTOGRAM_DECODING_ERROR(101),
    MAC_CANNOT_BE_VERIFIED(102),
    UKNOWN_MESSAGE_TYPE(103),
    INCORRECT_VERSION_NUMBER(104),
    INCORRECT_USER_ID(105),
    INCORRECT_SERVICE_ID(106),
    ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR(110),
    ACTIVATION_MAC_CANNOT_BE_VERIFIED(112),
    ACTIVATION_UKNOWN_MESSAGE_TYPE(113),
    TRANSACTION_CRYPTOGRAM_USED_FOR_ACTIVATION(114),
    INCORRECT_USER_ID_NOTACTIVATED(115),
    INCORRECT_SERVICE_ID_NOTACTIVATED(116),
    TIMEOUT(117),
    EXPECTING_SECOND_ACTIVATION_CRYPTOGRAM(118),
    SHOULD_NOT_REDECODE_FIRST_ACTIVATION_CRYPTOGRAM(119),
    UNKNOWN_DEVICE_TO_DEACTIVATE(120),
    NOT_PART1_ACTIVATED_FOR_SECOND_ACTIVATION_CRYPTOGRAM(121),
    MAX_ACCOUNTS_REACHED(122),
    GENERAL_ERROR(123),
    REACTIVATION_NOT_COMPLETE(124),
    CAMERA_PERMISSION_DENIED(125),

    DATASTORE_WRITE_FAILED(130),
    DATASTORE_READ_FAILED(138),
    DATASTORE_MAC_MISMATCH(140),

    MOBILE_INVALID_CHALLENGE(151),
    MOBILE_UNSUPPORTED_PROTOCOL(153),
    MOBILE_WRONG_VERSION(154),
    MOBILE_PART1_ACTIVATED(155),
    MOBILE_PART1_ACTIVATED_REACTIVATION(156),
    MOBILE_NOT_ACTIVATED_FOR_ACCOUNT(157),
    MOBILE_NOT_ACTIVATED(158),
    MOBILE_DATASTORE_MAC_MISMATCH(159),
    MOBILE_DATASTORE_READ_FAILED(160),
    MOBILE_DATASTORE_WRITE_FAILED(161),
    NOTIFICATION_REGISTRATION_INCORRECT_FORMAT(200);

    private final int _code;
    /** The same code under the name the scan screen reads (ScanResultHandler.apply). */
    public final int code;

    /**
     * Both fields receive the same value, so getCode and code always agree.
     */
    ErrorType(int code) {
        this._code = code;
        this.code = code;
    }

    public final int getCode() {
        return _code;
    }
}
