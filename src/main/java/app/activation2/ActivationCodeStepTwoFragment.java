/*
 * Final activation-code step. It shows the done button and the step-two texts, with no back arrow
 * and no cancel button, so the next button, which advances from the presenter's state, is the only
 * way on.
 */
package app.activation2;

import com.cronto.crontosign.swiss.R;
import kotlin.jvm.internal.Intrinsics;


public final class ActivationCodeStepTwoFragment extends ActivationCodeFragment {
    @Override
    public final String getButtonText() {
        String text = x(R.string.button_done);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    @Override
    public final String getInfoContent() {
        String text = x(R.string.activation_step_two_info_content);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    @Override
    public final String getInfoTitle() {
        String text = x(R.string.activation_step_two_info_title);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    @Override
    public final boolean isBackArrowVisible() {
        return false;
    }

    @Override
    public final boolean isCancelButtonVisible() {
        return false;
    }
}
