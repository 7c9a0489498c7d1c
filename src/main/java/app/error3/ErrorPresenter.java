/*
 * Shows a failure on ErrorActivity. start chooses the error details from the stored throwable and
 * writes them into the activity's binding. A CommonException supplies its own ErrorInfo, and a
 * CameraTimeoutException gets a fixed timeout scope, title and contact help item. Anything else
 * falls back to the generic error info. The action button then either re-enters the flow or closes
 * the activity, depending on canRetry. The view must be an ErrorActivity whose binding is already
 * set when start runs, otherwise the binding checks throw.
 */
package app.error3;

import android.view.View;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;

import app.binding.SignatureScreenBinding;
import app.dualmode.ActivationFlow;
import app.error.ErrorInfo;
import app.flow.FlowPresenter;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;
import app.helpdetails.HelpPanelState;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CameraTimeoutException;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;
import java.util.Collections;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorPresenter extends FlowPresenter {
    /**
     * Fixed at construction. When true, onActionClick calls routeToFlow; when false, it finishes
     * the activity.
     */
    public final boolean canRetry;
    /**
     * Only its runtime type is read, plus errorInfo when it is a CommonException.
     */
    public final Throwable throwable;

    public ErrorPresenter(ErrorView view, Throwable throwable, boolean canRetry, ActivationFlow activationFlow) {
        super(view, activationFlow);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
        this.canRetry = canRetry;
    }

    public final void onActionClick() {
        if (this.canRetry) {
            routeToFlow();
        } else {
            ((ErrorActivity) ((ErrorView) this.view)).finish();
        }
    }

    /**
     * Fills the scope, title and help items from one ErrorInfo, then makes the error-code row
     * visible and shows the code as a decimal string; for example, 42 becomes "42".
     */
    public final void showErrorInfo(ErrorInfo errorInfo) {
        ErrorScopeType errorScopeType = errorInfo.getErrorScopeType();
        ErrorActivity errorActivity = (ErrorActivity) ((ErrorView) this.view);
        errorActivity.showErrorScope(errorScopeType);
        int errorMessageId = errorInfo.getErrorMessageId();
        SignatureScreenBinding binding = errorActivity.binding;
        // Intrinsics throws UninitializedPropertyAccessException here, so the following throw null
        // is never reached; each later binding read repeats the same check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.titleView.setText(errorMessageId);
        errorActivity.showHelpItems(errorInfo.getHelpItems());
        int errorCode = errorInfo.getErrorCode();
        SignatureScreenBinding codeBinding = errorActivity.binding;
        if (codeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DetailsItem) codeBinding.errorCodeItem).setVisibility(View.VISIBLE);
        SignatureScreenBinding valueBinding = errorActivity.binding;
        if (valueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DetailsItem) valueBinding.errorCodeItem).setDetailsValue(String.valueOf(errorCode));
    }

    @Override
    public final void start() {
        Throwable error = this.throwable;
        if (error instanceof CommonException) {
            showErrorInfo(((CommonException) error).errorInfo);
        } else if (error instanceof CameraTimeoutException) {
            ErrorActivity errorActivity = (ErrorActivity) ((ErrorView) this.view);
            // Unlike showErrorInfo, the timeout path leaves the error-code row untouched and
            // offers only the contact help item.
            errorActivity.showErrorScope(ErrorScopeType.TIMEOUT);
            SignatureScreenBinding binding = errorActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.titleView.setText(R.string.error_timeout_content);
            errorActivity.showHelpItems(Collections.singletonList(HelpPanelState.CONTACT));
        } else {
            showErrorInfo(DorsadexErrorType.GENERIC_ERROR);
        }
    }
}
