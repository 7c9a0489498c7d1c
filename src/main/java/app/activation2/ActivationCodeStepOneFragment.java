/*
 * First activation-code step. It shows the continue button and the step-one title and content,
 * with both the back arrow and the cancel button. The cancel button lets the user restart
 * activation through ActivationCodeClickListener action 0.
 */
package app.activation2;

import com.cronto.crontosign.swiss.R;
import kotlin.jvm.internal.Intrinsics;


public final class ActivationCodeStepOneFragment extends ActivationCodeFragment {
    @Override
    public final String getButtonText() {
        String text = x(R.string.button_continue);
        // If getString ever returned null, this check would throw at once instead of passing null
        // on to the text views.
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    @Override
    public final String getInfoContent() {
        String text = x(R.string.activation_step_one_info_content);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    @Override
    public final String getInfoTitle() {
        String text = x(R.string.activation_step_one_info_title);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
    }

    @Override
    public final boolean isBackArrowVisible() {
        return true;
    }

    @Override
    public final boolean isCancelButtonVisible() {
        return true;
    }
}
