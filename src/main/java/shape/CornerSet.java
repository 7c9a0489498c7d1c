package shape;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionList;

import app.error.BaseException;
import app.message.TransactionMessage;
import app.notification.NotificationContent;
import app.notify.TransactionDetails;
import app.protocol2.SessionBlock;
import app.push.PushNotificationHandler;
import app.result.TransactionMessageEnvelope;
import app.storage2.StoredSession;
import app.transaction2.TransactionInfo;
import io.reactivex.rxjava3.functions.Function;
import license.ActivationLicenseKey;
import license.SerialLicenseKey;
import response.ResponseHandlerCoroutine;
import util.CommonUtils;

/**
 * Last step of a push fetch (app.push.TransactionQueryMapper): the server's transaction entry and
 * the push message's content become the push transaction screen's data. Step 1 (by account
 * serial number): the entry's data is the transaction text ("title&key=value&..."), answered with
 * the code computed over the push message. Step 2 (by activation id): the data is the secure
 * channel message of that activation, read by the activation's response parser.
 */
public final class CornerSet implements Function<TransactionList, TransactionDetails> {
    public final PushNotificationHandler handler;
    public final int step;
    public final NotificationContent content;

    public CornerSet(PushNotificationHandler handler, int step, NotificationContent content) {
        this.handler = handler;
        this.step = step;
        this.content = content;
    }

    @Override
    public TransactionDetails apply(TransactionList transaction) {
        if (step == 1) {
            TransactionMessage message = ResponseHandlerCoroutine.pushTransaction(transaction.getTransactionData(), content.signature);
            TransactionInfo info = handler.dependencies.repository.toInfo(message);
            return new TransactionDetails(content.serialNumber, content.transactionId, content.sequenceNumber, new SerialLicenseKey(content.serialNumber), info);
        }
        StoredSession activation = handler.session.repository.stores.database.activations.get(content.serialNumber);
        SessionBlock block = CommonUtils.parseHexInput(transaction.getTransactionData());
        if (activation == null || block.code != 0) {
            throw new CommonException(DualErrorType.DUAL_MODE_PARSE_ERROR);
        }
        DorsadexMessage message = handler.dependencies.client.processResponse(block.session);
        if (message instanceof BaseException) {
            throw new CommonException(((BaseException) message).errorType);
        }
        if (!(message instanceof TransactionMessageEnvelope)) {
            throw new CommonException(DualErrorType.DUAL_MODE_PARSE_ERROR);
        }
        TransactionInfo info = app.transaction2.TransactionInfoMapper.fromMessage((TransactionMessageEnvelope) message);
        return new TransactionDetails(content.serialNumber, content.transactionId, content.sequenceNumber, new ActivationLicenseKey(activation), info);
    }
}
