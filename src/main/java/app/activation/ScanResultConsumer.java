package app.activation;

import android.content.Context;
import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;

import app.error.CommonException;
import app.errors.DualModeError;
import app.error.ErrorInfo;
import app.errors.ErrorResult;
import app.errors.MessageError;
import app.flow.BaseFlowActivity;
import app.flow.FlowNavigator;
import ui.Logger;
import app.navigation.ActivityStarter;
import app.error4.CodedException;
import app.scanresult.ActivationResult;
import app.scanresult.DualModeResult;
import app.scanresult.OfflineTransactionResult;
import app.scanresult.ReactivationResult;
import app.scanresult.ScanResult;
import app.screen.SecondaryActionScreen;
import app.transaction2.TransactionInfo;
import app.transaction2.TransactionInfoMapper;

/**
 * Kinds 0 and 3 run the view's secondary action, 1 routes a scan result, 2 shows only
 * CommonException errors, and any other kind maps dual-mode failures.
 */
public final class ScanResultConsumer implements qb.b_2 {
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
         ((SecondaryActionScreen) (ScanView) this.presenter.view).onSecondaryAction();
         return;
      case 1: {
         ScanResult result = (ScanResult) value;
         ScanPresenter owner = this.presenter;
         FlowNavigator view = owner.view;
         // Each result type opens its own screen. Dual mode first waits for notification
         // permission, and unknown types show an incorrect-message-type error.
         if (result instanceof ReactivationResult) {
            String reactivationCode = ((ReactivationResult) result).reactivationCode;
            Context context = (ScanActivity) (ScanView) view;
            Intent intent = new Intent(context, ReactivationWarningActivity.class)
                  .putExtra("DEVICE_CODE_EXTRA", reactivationCode);
            context.startActivity(intent);
         } else if (result instanceof ActivationResult) {
            String deviceCode = result.getText();
            ScanActivity activity = (ScanActivity) (ScanView) view;
            ActivityStarter.start(activity, ActivationActivity.class);
         } else if (result instanceof OfflineTransactionResult) {
            TransactionInfo transaction = TransactionInfoMapper.map((OfflineTransactionResult) result);
            Context context = (ScanActivity) (ScanView) view;
            Intent intent = new Intent(context, OfflineTransactionActivity.class)
                  .putExtra("TRANSACTION_EXTRA", transaction);
            context.startActivity(intent);
         } else if (result instanceof DualModeResult) {
            owner.requestNotificationPermission(new FactoryLambda(owner, 2, result));
         } else if (result instanceof ErrorResult) {
            ErrorInfo error = ((ErrorResult) result).error;
            ((BaseFlowActivity) (ScanView) view).showError(new CommonException(error));
            error.toString();
            Logger.log(new Object[0]);
         } else {
            ((BaseFlowActivity) (ScanView) view).showError(new CommonException(MessageError.INCORRECT_MESSAGE_TYPE_ERROR));
            result.toString();
            Logger.log(new Object[0]);
         }
         return;
      }
      case 2: {
         Throwable error = (Throwable) value;
         // Errors other than CommonException are logged but never shown.
         Logger.logError(new Object[0]);
         if (error instanceof CommonException) {
            ((BaseFlowActivity) (ScanView) this.presenter.view).showError(error);
         }
         return;
      }
      case 3:
         ((SecondaryActionScreen) (ScanView) this.presenter.view).onSecondaryAction();
         return;
      default: {
         Throwable error = (Throwable) value;
         Logger.logError(new Object[0]);
         ScanView view = (ScanView) this.presenter.view;
         // Coded failure -5456 becomes a connectivity error and every other coded failure a
         // notification-id generation error. Uncoded errors are shown as they are.
         if (error instanceof CodedException) {
            if (((CodedException) error).code == -5456) {
               error = new CommonException(DualModeError.DUAL_MODE_CONNECTIVITY_ERROR);
            } else {
               error = new CommonException(DualModeError.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR);
            }
         }
         ((BaseFlowActivity) view).showError(error);
      }
      }
   }
}
