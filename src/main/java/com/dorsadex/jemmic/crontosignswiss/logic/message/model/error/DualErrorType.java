package com.dorsadex.jemmic.crontosignswiss.logic.message.model.error;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import kotlin.collections.CollectionsKt;

import java.util.List;

import shared.common.util.lists.HelpItemLists;
import app.error.ErrorInfo;

/**
 * Codes 10 to 12 carry a WRONG_IMAGE scope. Codes 30 to 34 get a STANDARD scope from mask bit 4.
 * Codes 32 and 33 share one message.
 */
public enum DualErrorType implements ErrorInfo {

    /**
     * The maximum number of accounts has been reached.
     */
    DUAL_MODE_MAX_ACCOUNTS_REACHED(
            10,
            R.string.error_max_accounts_reached,
            ErrorScopeType.WRONG_IMAGE
    ) {
        // This list replaces the default help items for this constant only.
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.DEACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * A Cronto image is expected in dual mode.
     */
    DUAL_MODE_EXPECT_CRONTO_IMAGE_MODE_ERROR(
            11, R.string.error_activation_incomplete, ErrorScopeType.WRONG_IMAGE
    ),

    /**
     * A DorsaDex image is expected in dual mode.
     */
    DUAL_MODE_EXPECT_DORSADEX_IMAGE_MODE_ERROR(
            12, R.string.error_activation_incomplete, ErrorScopeType.WRONG_IMAGE
    ),
    /**
     * A null scope is passed here, but mask 4 replaces it, so the resulting scope is STANDARD and
     * never null.
     */
    DUAL_MODE_NOTIFICATION_NOT_ACTIVATED(30, R.string.error_notification_not_enabled, null, 4),
    DUAL_MODE_CONNECTIVITY_ERROR(31, R.string.error_notification_network, null, 4),
    DUAL_MODE_PARSE_ERROR(32, R.string.error_notification_unknown, null, 4),
    DUAL_MODE_NOTIFICATION_GENERAL_ERROR(33, R.string.error_notification_unknown, null, 4),
    DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR(34, R.string.error_notification_generation, null, 4);

    /**
     * The error code value.
     */
    private final int errorCode;

    /**
     * The error message identifier, a string resource.
     */
    private final int errorMessageId;

    /**
     * The scope of the error.
     */
    private final ErrorScopeType errorScopeType;

    // mask bit 4 selects the standard error scope
    private DualErrorType(int errorCode, int errorMessageId, ErrorScopeType errorScopeType, int mask) {
        // In this enum, bit 4 selects STANDARD, whereas in DorsadexErrorType the same bit selects
        // WRONG_IMAGE. For example, DUAL_MODE_PARSE_ERROR(32, ..., null, 4) ends up with a
        // STANDARD scope.
        errorScopeType = (mask & 4) != 0 ? ErrorScopeType.STANDARD : errorScopeType;
        this.errorCode = errorCode;
        this.errorMessageId = errorMessageId;
        this.errorScopeType = errorScopeType;
    }

    /**
     * The scope is kept as given. Codes 10 to 12 pass WRONG_IMAGE here.
     */
    private DualErrorType(int errorCode, int errorMessageId, ErrorScopeType errorScopeType) {
        this.errorCode = errorCode;
        this.errorMessageId = errorMessageId;
        this.errorScopeType = errorScopeType;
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

    /**
     * This default applies to every constant without a body, which means 11, 12 and 30 to 34.
     */
    @Override
    public List<HelpItem> getHelpItems() {
        return HelpItemLists.defaultHelpItems();
    }
}
