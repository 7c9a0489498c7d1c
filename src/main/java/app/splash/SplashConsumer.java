/*
 * Rx callbacks for the splash presenter's pending notification load. Type 0 handles subscription,
 * 1 a loaded transaction, and any other value an error. Each case reaches the presenter's view as
 * a SplashActivity.
 */
package app.splash;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import app.notify.TransactionDetails;

import ui.Logger;

import util.CommonUtils;

public final class SplashConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Role selector read by accept. Values other than 0 and 1 act as the error handler.
     */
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
                // Runs the view's secondary action when the load is subscribed; the Disposable is
                // only null-checked.
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(disposable, "it");
                ((SplashActivity) ((SplashView) this.presenter.view)).onSecondaryAction();
                return;
            case 1:
                TransactionDetails transactionDetails = (TransactionDetails) obj;
                Intrinsics.checkNotNullParameter(transactionDetails, "it");
                // Opens PushTransactionActivity carrying the transaction as TRANSACTION_EXTRA,
                // then finishes the splash activity through startActivityThenFinish.
                SplashActivity splashActivity = (SplashActivity) ((SplashView) this.presenter.view);
                Intent putExtra = new Intent(splashActivity, PushTransactionActivity.class).putExtra("TRANSACTION_EXTRA", transactionDetails);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                CommonUtils.startActivityThenFinish(splashActivity, putExtra);
                return;
            default:
                // Logs an error entry with no arguments, then shows the failure. Errors that are
                // not CommonException are swapped for a general notification error, so the
                // activity always receives a CommonException.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                SplashView splashView = (SplashView) this.presenter.view;
                Logger logger = LoggerHolder.logger;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger.logError(objArr);
                if (th instanceof CommonException) {
                    ((SplashActivity) splashView).showError(th);
                    return;
                } else {
                    ((SplashActivity) splashView).showError(new CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_GENERAL_ERROR));
                    return;
                }
        }
    }
}
