package app.push;

import calendar.CalendarItemStyle;
import jc.Option;
import dialogs.DialogFactory;
import app.activation.DispatchCallable;
import functions.Listener;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import operators.ChainedSource;
import parsed.ParsedResponse;
import app.transaction2.TransactionInfo;
import shape.CornerSet;
import sources.CallableSource;
import privanix.BackgroundTask;

/**
 * Modes 0 and 2 build a follow-up chain for a parsed response or a TransactionInfo. Modes 1 and 3
 * fetch transactions from an Option holding a String key and a Map.
 */
public final class TransactionQueryMapper implements Listener {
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
                // A null input fails here, before any chain is built.
                Intrinsics.checkNotNull(parsedResponse);
                final BackgroundTask backgroundTask = new BackgroundTask(this.handler, parsedResponse);
                // Chain for mode 0: BackgroundTask, then a mode 1 fetch, then CalendarItemStyle,
                // then CornerSet step 1 with the same parsed response.
                final CallableSource taskSource = new CallableSource(2, backgroundTask);
                final TransactionQueryMapper queryMapper = new TransactionQueryMapper(this.handler, 1);
                final ChainedSource querySource = new ChainedSource(taskSource, queryMapper, 0);
                final CalendarItemStyle itemStyle = new CalendarItemStyle(this.handler);
                final ChainedSource styledSource = new ChainedSource(querySource, itemStyle, 1);
                final CornerSet cornerSet = new CornerSet(this.handler, 1, parsedResponse);
                final ChainedSource result = new ChainedSource(styledSource, cornerSet, 1);
                return result;
            }
            case 1: {
                final Option option = (Option) object;
                // ClassCastException if the key is not a String or the value is not a Map.
                String key = (String) option.key;
                final Map map = (Map) option.value;
                return this.handler.pushApi.getTransactions(key, map);
            }
            case 2: {
                final TransactionInfo transactionInfo = (TransactionInfo) object;
                Intrinsics.checkNotNull(transactionInfo);
                // Same shape as mode 0: DispatchCallable, then a mode 3 fetch, then DialogFactory,
                // then CornerSet step 2 with the same TransactionInfo.
                final DispatchCallable dispatchCallable = new DispatchCallable(this.handler, 2, transactionInfo);
                final CallableSource dispatchSource = new CallableSource(2, dispatchCallable);
                final TransactionQueryMapper queryMapper = new TransactionQueryMapper(this.handler, 3);
                final ChainedSource querySource = new ChainedSource(dispatchSource, queryMapper, 0);
                final DialogFactory dialogFactory = new DialogFactory();
                final ChainedSource dialogSource = new ChainedSource(querySource, dialogFactory, 1);
                final CornerSet cornerSet = new CornerSet(this.handler, 2, transactionInfo);
                final ChainedSource result = new ChainedSource(dialogSource, cornerSet, 1);
                return result;
            }
            // Reached with mode 3 from case 2. Same behavior as case 1.
            default: {
                final Option option = (Option) object;
                String key = (String) option.key;
                Map map = (Map) option.value;
                return this.handler.pushApi.getTransactions(key, map);
            }
        }
    }
}
