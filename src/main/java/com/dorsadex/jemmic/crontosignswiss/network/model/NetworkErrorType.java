/*
 * Lists the network error codes the app knows. Each code is tied to a string resource for its
 * message and to an error scope, and the entry with code 0 marks success. Every entry is built
 * through the mask constructor with mask 4, so each one gets ErrorScopeType.STANDARD and its null
 * scope argument is ignored. getEntries feeds the code lookup in NetworkErrorTypeKt, and every
 * entry offers the same help list.
 */
package com.dorsadex.jemmic.crontosignswiss.network.model;

import com.cronto.crontosign.swiss.R;

import app.error.ErrorInfo;

import java.util.List;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NetworkErrorType implements ErrorInfo {
    NETWORK_ERROR_SUCCESS(0, R.string.empty, null, 4, null),
    NETWORK_ERROR_UNKNOWN_ERROR(600, R.string.error_general, null, 4, null),
    NETWORK_ERROR_INVALID_SERVICE_ERROR(601, R.string.error_server_invalid_service, null, 4, null),
    NETWORK_ERROR_GET_TRANSACTION_ERROR(602, R.string.error_server_get_transaction, null, 4, null),
    NETWORK_ERROR_TRANSACTION_VALIDATION_ERROR(603, R.string.error_server_transaction_validation, null, 4, null),
    NETWORK_ERROR_TRANSACTION_REJECTION_ERROR(604, R.string.error_server_transaction_rejection, null, 4, null),
    NETWORK_ERROR_NOTIFICATION_REGISTRATION_ERROR(605, R.string.error_server_notification_registration, null, 4, null);

    /**
     * Built once from values() in declaration order, so lookups compare codes in the order 0, 600,
     * 601 and so on up to 605.
     */
    private static final EnumEntries<NetworkErrorType> entries = EnumEntriesKt.enumEntries(values());

    private final int errorCode;
    private final int errorMessageId;
    private final ErrorScopeType errorScopeType;

    /**
     * Stores the scope as given. No entry reaches this constructor directly, because the mask
     * overload replaces the null first.
     */
    NetworkErrorType(int errorCode, int errorMessageId, ErrorScopeType errorScopeType) {
        this.errorCode = errorCode;
        this.errorMessageId = errorMessageId;
        this.errorScopeType = errorScopeType;
    }

    public static EnumEntries<NetworkErrorType> getEntries() {
        return entries;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public int getErrorMessageId() {
        return this.errorMessageId;
    }

    @Override
    public ErrorScopeType getErrorScopeType() {
        return this.errorScopeType;
    }

    @Override
    public List<HelpItem> getHelpItems() {
        return CollectionsKt.listOf(HelpItem.CONTACT);
    }

    // Bit 4 of the mask selects the default scope type STANDARD.
    NetworkErrorType(int errorCode, int errorMessageId, ErrorScopeType errorScopeType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, NETWORK_ERROR_GET_TRANSACTION_ERROR passes (602, its string, null, 4): 4 &
        // 4 is nonzero, so the scope becomes STANDARD.
        this(errorCode, errorMessageId, (mask & 4) != 0 ? ErrorScopeType.STANDARD : errorScopeType);
    }
}
