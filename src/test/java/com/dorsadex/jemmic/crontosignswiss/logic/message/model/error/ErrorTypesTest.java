package com.dorsadex.jemmic.crontosignswiss.logic.message.model.error;

import static org.junit.Assert.assertEquals;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ErrorTypesTest {
    @Test
    public void maskBitFourPicksTheScopeOfEachEnum() {
        assertEquals(ErrorScopeType.WRONG_IMAGE, DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR.getErrorScopeType());
        assertEquals(ErrorScopeType.STANDARD, DorsadexErrorType.GENERIC_ERROR.getErrorScopeType());
        assertEquals(ErrorScopeType.STANDARD, DualErrorType.DUAL_MODE_PARSE_ERROR.getErrorScopeType());
        assertEquals(ErrorScopeType.WRONG_IMAGE, DualErrorType.DUAL_MODE_MAX_ACCOUNTS_REACHED.getErrorScopeType());
    }

    @Test
    public void helpItemsAreOwnOrDefault() {
        assertEquals(Arrays.asList(HelpItem.DEACTIVATE, HelpItem.CONTACT), DorsadexErrorType.MAX_ACCOUNTS_REACHED_ERROR.getHelpItems());
        assertEquals(Collections.singletonList(HelpItem.CONTACT), DorsadexErrorType.UNREADABLE_IMAGE_ERROR.getHelpItems());
    }
}
