package app.curve;

import app.error.ErrorInfo;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;

import java.util.List;

import shared.common.util.lists.HelpItemLists;

/**
 * An SDK error code without an app error of its own (app.utils.CommonUtils.errorForCode): shown as
 * the general error in the standard scope, with its raw code.
 */
public final class Reflection implements ErrorInfo {
    public final int errorCode;
    public final int kind;

    public Reflection(int errorCode, int kind) {
        this.errorCode = errorCode;
        this.kind = kind;
    }

    @Override
    public ErrorScopeType getErrorScopeType() {
        return ErrorScopeType.STANDARD;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public int getErrorMessageId() {
        return R.string.error_general;
    }

    @Override
    public List getHelpItems() {
        return HelpItemLists.defaultHelpItems();
    }
}
