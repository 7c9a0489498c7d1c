/*
 * One Rx callback class serves the notification presenter's load, with the type choosing its role.
 * Type 0 reacts to subscription, 1 to a loaded transaction, and any other value to an error. Each
 * case reaches the presenter's view and casts it to the concrete activity.
 */
package app.splash;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import app.flow.FlowView;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import app.notify.TransactionDetails;

import ui.Logger;

import util.CommonUtils;

public final class NotificationConsumer implements Consumer {
    /**
     * Role selector read by accept. Values other than 0 and 1 make this the error handler.
     */
    public final int type;
    public final NotificationPresenter presenter;

    public NotificationConsumer(NotificationPresenter notificationPresenter, int i) {
        this.type = i;
        this.presenter = notificationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // On subscribe, runs the view's secondary action before the work starts; the
            // Disposable is only null-checked.
            case 0:
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(disposable, "it");
                ((FlowView) ((NotificationView) presenter.view)).onSecondaryAction();
                return;
            case 1:
                // Passes the transaction to PushTransactionActivity under the TRANSACTION_EXTRA
                // key, then finishes this screen through startActivityThenFinish.
                TransactionDetails transactionDetails = (TransactionDetails) obj;
                Intrinsics.checkNotNullParameter(transactionDetails, "it");
                SplashNotificationActivity splashNotificationActivity = (SplashNotificationActivity) ((NotificationView) presenter.view);
                Intent putExtra = new Intent(splashNotificationActivity, PushTransactionActivity.class).putExtra("TRANSACTION_EXTRA", transactionDetails);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                CommonUtils.startActivityThenFinish(splashNotificationActivity, putExtra);
                return;
            default:
                // Logs an error entry with no arguments, then shows the error. Anything that is
                // not a CommonException is replaced by a general notification error, so the
                // activity always receives a CommonException.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                NotificationView notificationView = (NotificationView) presenter.view;
                Logger logger = LoggerHolder.logger;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger.logError(objArr);
                if (th instanceof CommonException) {
                    ((SplashNotificationActivity) notificationView).showError(th);
                    return;
                } else {
                    ((SplashNotificationActivity) notificationView).showError(new CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_GENERAL_ERROR));
                    return;
                }
        }
    }
}
