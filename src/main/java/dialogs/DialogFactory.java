package dialogs;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorType;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionList;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionResponse;

import java.util.List;

import common.HexValidator;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;

/**
 * Step of the push fetch by activation id (app.push.TransactionQueryMapper mode 2): the server's
 * answer to getTransactions becomes its transaction entry, as in calendar.CalendarItemStyle.
 */
public final class DialogFactory implements Function<Response<TransactionResponse>, TransactionList> {

    @Override
    public TransactionList apply(Response<TransactionResponse> response) {
        return firstTransaction(response);
    }

    /** The first transaction of a successful answer; the server's error, or unknown transaction when none. */
    public static TransactionList firstTransaction(Response<TransactionResponse> response) {
        TransactionResponse body = (TransactionResponse) HexValidator.fromResponse(response);
        List<TransactionList> transactions = body.getTransactionList();
        if (transactions == null || transactions.isEmpty()) {
            throw new CommonException(NetworkErrorType.NETWORK_ERROR_GET_TRANSACTION_ERROR);
        }
        return transactions.get(0);
    }
}
