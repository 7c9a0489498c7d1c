package handlers;

import androidx.activity.OnBackPressedCallback;

import app.reactivation.ReactivationConfirmationCodePresenter;
import app.reactivation.ReactivationWarningPresenter;

import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;

/**
 * Back press on the reactivation screens: like their cancel, it ends the reactivation through the
 * screen's presenter, which then routes the app on.
 */
public final class BackHandlerLambda extends OnBackPressedCallback {
    public final int kind;
    public final Object activity;

    public BackHandlerLambda(int kind, Object activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 15:
                ((ReactivationConfirmationCodePresenter) ((ReactivationConfirmationCodeActivity) this.activity).getPresenter()).submitCode();
                return;
            default:
                ((ReactivationWarningPresenter) ((ReactivationWarningActivity) this.activity).getPresenter()).requestReactivation();
        }
    }
}
