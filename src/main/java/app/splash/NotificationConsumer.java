package app.splash;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import base.ActionView;

import error.ErrorCode;

import exception.CommonException;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import app.notify.TransactionDetails;

import ui.Logger;

import util.CommonUtils;

/**
 * One callback class for loading a notification, chosen by type. 0 runs on subscribe, 1 on
 * success, and any other value on error. NotificationPresenter.loadNotification creates one of
 * each.
 */
public final class NotificationConsumer implements qb.b_2 {
    public final int type;
    public final NotificationPresenter presenter;

    public NotificationConsumer(NotificationPresenter notificationPresenter, int i) {
        this.type = i;
        this.presenter = notificationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ob.b_2 disposable = (ob.b_2) obj;
                Intrinsics.f(disposable, "it");
                ((ActionView) ((NotificationView) presenter.view)).onSecondaryAction();
                return;
            case 1:
                TransactionDetails transactionDetails = (TransactionDetails) obj;
                Intrinsics.f(transactionDetails, "it");
                SplashNotificationActivity splashNotificationActivity = (SplashNotificationActivity) ((NotificationView) presenter.view);
                // The details travel under the TRANSACTION_EXTRA key. Renaming the key here means
                // the reading side must change with it.
                Intent putExtra = new Intent(splashNotificationActivity, PushTransactionActivity.class).putExtra("TRANSACTION_EXTRA", transactionDetails);
                Intrinsics.e(putExtra, "putExtra(...)");
                CommonUtils.startActivityThenFinish(splashNotificationActivity, putExtra);
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.f(th, "it");
                NotificationView notificationView = (NotificationView) presenter.view;
                Logger logger = LoggerHolder.logger;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger.logError(objArr);
                // A CommonException is shown unchanged. Any other failure is replaced by a generic
                // dual-mode notification error, so its own message never reaches the screen.
                if (th instanceof CommonException) {
                    ((SplashNotificationActivity) notificationView).showError(th);
                    return;
                } else {
                    ((SplashNotificationActivity) notificationView).showError(new CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_GENERAL_ERROR));
                    return;
                }
        }
    }
}
