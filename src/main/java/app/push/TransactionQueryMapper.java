/*
 * Serves as the flatMap function of the push pipeline, with mode choosing the step. Modes 0 and 2
 * each start a background callable from their input, flatMap its result through a new mapper in
 * mode 1 or 3, then map the reply through two more steps ending in a CornerSet that also holds the
 * original input. Modes 1 and 3 unpack a key and a query map from a Pair and return the PushApi
 * getTransactions call, so each chain-building instance creates the mapper for the next step.
 */
package app.push;

import calendar.CalendarItemStyle;
import kotlin.Pair;
import dialogs.DialogFactory;
import app.activation.DispatchCallable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import parsed.ParsedResponse;
import app.transaction.TransactionInfo;
import shape.CornerSet;
import privanix.BackgroundTask;

public final class TransactionQueryMapper implements Function {
    public final int mode;
    public final PushNotificationHandler handler;

    public TransactionQueryMapper(PushNotificationHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object apply(final Object object) {
        switch (mode) {
            case 0: {
                final ParsedResponse parsedResponse = (ParsedResponse) object;
                Intrinsics.checkNotNull(parsedResponse);
                // The parsed response goes both to the background task and to the CornerSet at the
                // end, so the final mapping step receives it alongside the reply.
                final BackgroundTask backgroundTask = new BackgroundTask(this.handler, parsedResponse);
                final Single taskSource = Single.fromCallable(backgroundTask);
                final TransactionQueryMapper queryMapper = new TransactionQueryMapper(this.handler, 1);
                final Single querySource = taskSource.flatMap(queryMapper);
                final CalendarItemStyle itemStyle = new CalendarItemStyle(this.handler);
                final Single styledSource = querySource.map(itemStyle);
                final CornerSet cornerSet = new CornerSet(this.handler, 1, parsedResponse);
                final Single result = styledSource.map(cornerSet);
                return result;
            }
            case 1: {
                final Pair option = (Pair) object;
                // The Pair must hold a String key first and a Map second; other types throw
                // ClassCastException here.
                String key = (String) option.getFirst();
                final Map map = (Map) option.getSecond();
                return this.handler.pushApi.getTransactions(key, map);
            }
            case 2: {
                final TransactionInfo transactionInfo = (TransactionInfo) object;
                Intrinsics.checkNotNull(transactionInfo);
                // Mode 2 does for the id-and-payload path what mode 0 does for whole-text parsing:
                // it starts from TransactionInfo, and its query step runs as mode 3.
                final DispatchCallable dispatchCallable = new DispatchCallable(this.handler, 2, transactionInfo);
                final Single dispatchSource = Single.fromCallable(dispatchCallable);
                final TransactionQueryMapper queryMapper = new TransactionQueryMapper(this.handler, 3);
                final Single querySource = dispatchSource.flatMap(queryMapper);
                final DialogFactory dialogFactory = new DialogFactory();
                final Single dialogSource = querySource.map(dialogFactory);
                final CornerSet cornerSet = new CornerSet(this.handler, 2, transactionInfo);
                final Single result = dialogSource.map(cornerSet);
                return result;
            }
            // Same as case 1; every mode other than 0, 1 and 2 lands here, including the 3 set by
            // case 2.
            default: {
                final Pair option = (Pair) object;
                String key = (String) option.getFirst();
                Map map = (Map) option.getSecond();
                return this.handler.pushApi.getTransactions(key, map);
            }
        }
    }
}
