/*
 * Actions for the splash presenter's delay. Type 0 marks the presenter immediate; any other type
 * performs routing once the delay ends. Routing first checks the update-shown preference, then
 * processes a pending notification code once, and otherwise hands over to the flow routing.
 */
package app.splash;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import ui.Logger;

public final class SplashRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final SplashPresenter presenter;

    public SplashRunnable(SplashPresenter splashPresenter, int i) {
        this.type = i;
        this.presenter = splashPresenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SplashPresenter splashPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(splashPresenter, "this$0");
                splashPresenter.immediate = true;
                return;
            default:
                // If pref_key_is_update_shown is false or absent, UpdateActivity is started for a
                // result with request code 1, and nothing else happens this round.
                if (!this.presenter.preferences.preferences.getBoolean("pref_key_is_update_shown", false)) {
                    SplashActivity splashActivity = (SplashActivity) ((SplashView) this.presenter.view);
                    splashActivity.getClass();
                    splashActivity.startActivityForResult(new Intent(splashActivity, UpdateActivity.class), 1);
                } else if (this.presenter.pendingCode.length() > 0) {
                    try {
                        this.presenter.loadPendingNotification();
                    } catch (IllegalArgumentException e) {
                        Logger logger = LoggerHolder.logger;
                        Object[] objArr = new Object[0];
                        logger.getClass();
                        Logger.logError(objArr);
                        ((SplashActivity) ((SplashView) this.presenter.view)).showError(new CommonException(DorsadexErrorType.GENERIC_ERROR));
                    }
                    // Cleared even after a failure, so the next run routes onward instead of
                    // retrying the same code.
                    this.presenter.pendingCode = "";
                } else {
                    this.presenter.routeToFlow();
                }
                return;
        }
    }
}
