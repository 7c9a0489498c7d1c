package calendar;

import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionList;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionResponse;

import app.push.PushNotificationHandler;
import dialogs.DialogFactory;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;

/**
 * Step of the push fetch by account serial number (app.push.TransactionQueryMapper mode 0): the
 * server's answer to getTransactions becomes its transaction entry; a failed call or a non-zero
 * returnCode throws the server's error (CommonException), an empty list the unknown-transaction
 * error.
 */
public final class CalendarItemStyle implements Function<Response<TransactionResponse>, TransactionList> {
    public CalendarItemStyle(PushNotificationHandler handler) {
    }

    @Override
    public TransactionList apply(Response<TransactionResponse> response) {
        return DialogFactory.firstTransaction(response);
    }
}
