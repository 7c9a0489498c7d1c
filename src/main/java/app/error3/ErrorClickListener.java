/*
 * Forwards a click on the error screen to the presenter that ErrorActivity holds lazily. Both
 * switch branches call onActionClick, so the action index given to the constructor does not change
 * the outcome.
 */
package app.error3;

import android.view.View;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;

import kotlin.Lazy;

public final class ErrorClickListener implements View.OnClickListener {
    public final int action;
    public final ErrorActivity activity;

    public ErrorClickListener(ErrorActivity errorActivity, int action) {
        this.action = action;
        this.activity = errorActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ErrorActivity errorActivity = this.activity;
        switch (action) {
            case 0:
                int ignoredCode = ErrorActivity.DEFAULT_CODE;
                ((ErrorPresenter) ((Lazy) errorActivity.presenterHolder).getValue()).onActionClick();
                break;
            default:
                int ignoredDefaultCode = ErrorActivity.DEFAULT_CODE;
                ((ErrorPresenter) ((Lazy) errorActivity.presenterHolder).getValue()).onActionClick();
                break;
        }
    }
}
