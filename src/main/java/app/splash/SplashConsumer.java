package app.splash;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import error.ErrorCode;

import exception.CommonException;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import app.notify.TransactionDetails;

import ui.Logger;

import util.CommonUtils;

/**
 * Callbacks for loading the pending notification, chosen by type. 0 runs on subscribe, 1 with the
 * loaded transaction, and any other value with the error.
 */
public final class SplashConsumer implements qb.b_2 {
    public final int type;
    public final SplashPresenter presenter;

    public SplashConsumer(SplashPresenter splashPresenter, int i) {
        this.type = i;
        this.presenter = splashPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ob.b_2 disposable = (ob.b_2) obj;
                Intrinsics.f(disposable, "it");
                ((SplashActivity) ((SplashView) this.presenter.view)).onSecondaryAction();
                return;
            case 1:
                TransactionDetails transactionDetails = (TransactionDetails) obj;
                Intrinsics.f(transactionDetails, "it");
                SplashActivity splashActivity = (SplashActivity) ((SplashView) this.presenter.view);
                // Opens the push transaction screen with the details under the TRANSACTION_EXTRA
                // key.
                Intent putExtra = new Intent(splashActivity, PushTransactionActivity.class).putExtra("TRANSACTION_EXTRA", transactionDetails);
                Intrinsics.e(putExtra, "putExtra(...)");
                CommonUtils.startActivityThenFinish(splashActivity, putExtra);
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.f(th, "it");
                SplashView splashView = (SplashView) this.presenter.view;
                Logger logger = LoggerHolder.logger;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger.logError(objArr);
                // A CommonException is shown unchanged. Any other throwable becomes a generic
                // dual-mode notification error, which hides its own message.
                if (th instanceof CommonException) {
                    ((SplashActivity) splashView).showError(th);
                    return;
                } else {
                    ((SplashActivity) splashView).showError(new CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_GENERAL_ERROR));
                    return;
                }
        }
    }
}
