/*
 * Lists the errors reported for this message flow as an ErrorInfo enum. Each constant holds a
 * numeric code, a string-resource message id and an error scope, and the ErrorInfo getters return
 * these values. The four-argument constructor applies a mask that can replace the scope and the
 * message id. In this enum, every constant that uses that constructor passes a null scope with
 * mask 4. Constants with a body override getHelpItems with their own list. The other constants
 * fall back to HelpItemLists.defaultHelpItems(). The numeric codes differ across constants, so a
 * code maps back to a single constant.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model.error;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import kotlin.collections.CollectionsKt;

import java.util.List;

import shared.common.util.lists.HelpItemLists;
import app.error.ErrorInfo;

public enum DorsadexErrorType implements ErrorInfo {

    /**
     * An error occurred.
     */
    GENERIC_ERROR(
            323,
            R.string.error_general,
            ErrorScopeType.STANDARD
    ) {
        // GENERIC_ERROR uses the three-argument constructor, so its STANDARD scope is stored
        // unchanged.
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.ACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * The license activation has to be scanned first.
     */
    SHOULD_SCAN_LICENSE_ACTIVATION_ERROR(
            321,
            R.string.error_missing_step_one_activation,
            null,
            4
    ) {
        // The null scope with mask 4 becomes WRONG_IMAGE. For code 321, 4 & 4 = 4 selects
        // WRONG_IMAGE, while 4 & 2 = 0 keeps error_missing_step_one_activation.
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.ACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * The instance activation has to be scanned first.
     */
    SHOULD_SCAN_INSTANCE_ACTIVATION_ERROR(
            318,
            R.string.error_activation_incomplete,
            null,
            4
    ) {
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.ACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * The first activation cryptogram was scanned again.
     */
    SHOULD_NOT_REDECODE_FIRST_ACTIVATION_CRYPTOGRAM_ERROR(
            319,
            R.string.error_step_one_activation_redecode,
            null,
            4
    ) {
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.ACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * A transaction cryptogram was used for activation.
     */
    TRANSACTION_CRYPTOGRAM_USED_FOR_ACTIVATION_ERROR(
            314,
            R.string.error_not_activated,
            null,
            4
    ) {
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.ACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * The reactivation has not been completed.
     */
    REACTIVATION_NOT_COMPLETE_ERROR(
            324, R.string.error_reactivation_not_complete, null, 4
    ),

    /**
     * The user id of the processed message does not match.
     */
    INCORRECT_USER_ID_ERROR(
            305,
            R.string.error_id_user_mismatch,
            null,
            4
    ) {
        // This is the only list here that starts with USE before ACTIVATE.
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.USE, HelpItem.ACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * Without a body, this constant gets the default help items. The same holds for
     * UNREADABLE_IMAGE_ERROR, REACTIVATION_NOT_COMPLETE_ERROR and both SECURE_CHANNEL constants.
     */
    INCORRECT_MESSAGE_TYPE_ERROR(303, R.string.error_wrong_image_content, null, 4),
    UNREADABLE_IMAGE_ERROR(301, R.string.error_wrong_image_title, null, 4),
    MAX_ACCOUNTS_REACHED_ERROR(
            322,
            R.string.error_max_accounts_reached,
            null,
            4
    ) {
        // Offers DEACTIVATE instead of ACTIVATE, followed by CONTACT.
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.DEACTIVATE, HelpItem.CONTACT});
        }
    },

    /**
     * The secure channel message has an incorrect type.
     */
    SECURE_CHANNEL_MESSAGE_INCORRECT_TYPE(
            -4070, R.string.error_general, ErrorScopeType.STANDARD
    ),

    /**
     * This code is negative like -4070, but through mask 4 its scope is WRONG_IMAGE.
     * SECURE_CHANNEL_MESSAGE_INCORRECT_TYPE uses the three-argument constructor and stays
     * STANDARD.
     */
    SECURE_CHANNEL_MESSAGE_INCORRECT_TARGET(
            -4077, R.string.error_incorrect_user_id, null, 4
    ),

    PLATFORM_ACTIVATION_KEY_INVALID(
            306,
            R.string.error_incorrect_service_id,
            null,
            4
    ) {
        @Override
        public List<HelpItem> getHelpItems(
        ) {
            return CollectionsKt.listOf(new HelpItem[]{HelpItem.USE, HelpItem.CONTACT});
        }
    };

    /** The error code value. */
    private final int errorCode;

    /** The error message identifier, a string resource. */
    private final int errorMessageId;

    /** The scope of the error. */
    private final ErrorScopeType errorScopeType;

    // mask bit 4 selects the wrong-image scope, bit 2 the general error message
    private DorsadexErrorType(int errorCode, int errorMessageId, ErrorScopeType errorScopeType, int mask) {
        // Bit 4 overrides any scope argument, not only a null one.
        errorScopeType = (mask & 4) != 0 ? ErrorScopeType.WRONG_IMAGE : errorScopeType;
        // No constant sets bit 2, so each constant keeps the message id it passes.
        errorMessageId = (mask & 2) != 0 ? R.string.error_general : errorMessageId;
        this.errorCode = errorCode;
        this.errorMessageId = errorMessageId;
        this.errorScopeType = errorScopeType;
    }

    /**
     * Stores the arguments unchanged. Only GENERIC_ERROR and SECURE_CHANNEL_MESSAGE_INCORRECT_TYPE
     * use this constructor, both with STANDARD.
     */
    private DorsadexErrorType(int errorCode, int errorMessageId, ErrorScopeType errorScopeType) {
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
     * This default applies only to constants without their own body.
     */
    @Override
    public List<HelpItem> getHelpItems() {
        return HelpItemLists.defaultHelpItems();
    }
}
