/*
 * Consumer that ScanPresenter uses for its RxJava callbacks; it switches on kind and acts through
 * the presenter's view. Kind 1 routes a scanned message: reactivation and offline-transaction
 * messages start their screens with extras, an activation device code opens the activation screen,
 * a notification registration message asks for notification permission first, and exceptions or
 * unknown types are shown as errors. Kind 2 and any kind above 3 log the error and show it, while
 * kinds 0 and 3 trigger the view's secondary action.
 */
package app.activation;

import android.content.Context;
import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;
import app.error.ErrorInfo;
import app.error.BaseException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;
import app.flow.BaseFlowActivity;
import app.flow.FlowNavigator;
import ui.Logger;
import util.CommonUtils;
import app.error4.CodedException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexNotificationRegistrationMessage;
import app.result.TransactionMessageEnvelope;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ReactivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import ui.base.BaseActivity;
import app.transaction2.TransactionInfo;
import app.transaction2.TransactionInfoMapper;

public final class ScanResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
   public final int kind;
   public final ScanPresenter presenter;

   public ScanResultConsumer(ScanPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
      case 0:
         ((BaseActivity) (ScanView) this.presenter.view).onSecondaryAction();
         return;
      case 1: {
         DorsadexMessage result = (DorsadexMessage) value;
         ScanPresenter owner = this.presenter;
         FlowNavigator view = owner.view;
         if (result instanceof ReactivationDeviceCodeMessage) {
            String reactivationCode = result.getText();
            Context context = (ScanActivity) (ScanView) view;
            // The reactivation code travels to the warning screen as DEVICE_CODE_EXTRA.
            Intent intent = new Intent(context, ReactivationWarningActivity.class)
                  .putExtra("DEVICE_CODE_EXTRA", reactivationCode);
            context.startActivity(intent);
         } else if (result instanceof ActivationDeviceCodeMessage) {
            String deviceCode = result.getText();
            ScanActivity activity = (ScanActivity) (ScanView) view;
            CommonUtils.navigateToActivity(activity, ActivationActivity.class);
         } else if (result instanceof TransactionMessageEnvelope) {
            // The envelope is mapped to a TransactionInfo and passed as TRANSACTION_EXTRA, so
            // TransactionInfo must be a type an Intent extra can carry.
            TransactionInfo transaction = TransactionInfoMapper.fromMessage((TransactionMessageEnvelope) result);
            Context context = (ScanActivity) (ScanView) view;
            Intent intent = new Intent(context, OfflineTransactionActivity.class)
                  .putExtra("TRANSACTION_EXTRA", transaction);
            context.startActivity(intent);
         } else if (result instanceof DorsadexNotificationRegistrationMessage) {
            // requestNotificationPermission decides whether the FactoryLambda callback built with
            // this message ever runs.
            owner.requestNotificationPermission(new FactoryLambda(owner, 2, result));
         } else if (result instanceof BaseException) {
            // A message that is itself a BaseException carries its own error type, which is shown
            // wrapped in a CommonException.
            ErrorInfo error = ((BaseException) result).errorType;
            ((BaseFlowActivity) (ScanView) view).showError(new CommonException(error));
            error.toString();
            Logger.log(new Object[0]);
         } else {
            ((BaseFlowActivity) (ScanView) view).showError(new CommonException(DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR));
            result.toString();
            Logger.log(new Object[0]);
         }
         return;
      }
      case 2: {
         Throwable error = (Throwable) value;
         Logger.logError(new Object[0]);
         // Only CommonException errors reach the user; any other throwable goes only to the
         // logger.
         if (error instanceof CommonException) {
            ((BaseFlowActivity) (ScanView) this.presenter.view).showError(error);
         }
         return;
      }
      case 3:
         ((BaseActivity) (ScanView) this.presenter.view).onSecondaryAction();
         return;
      default: {
         Throwable error = (Throwable) value;
         Logger.logError(new Object[0]);
         ScanView view = (ScanView) this.presenter.view;
         // Coded errors become one of two user-facing errors: code -5456 becomes the connectivity
         // error, and every other code becomes the notification-id generation error. Throwables
         // without a code are shown as they are.
         if (error instanceof CodedException) {
            if (((CodedException) error).errorCode == -5456) {
               error = new CommonException(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR);
            } else {
               error = new CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR);
            }
         }
         ((BaseFlowActivity) view).showError(error);
      }
      }
   }
}
