/*
 * Builds TransactionInfo objects either from an envelope whose data is already styled or from a
 * raw TransactionMessage. toInfo runs two passes over the message rows: the first swaps the
 * placeholder amount key for the localized amount label from resources, and the second converts
 * each key and value to styled text through DetailsBuilder. Row order is kept throughout, so
 * findAmountEntry still picks the first matching row.
 */
package app.transaction2;

import android.content.Context;

import com.cronto.crontosign.swiss.R;

import app.result.TransactionMessageEnvelope;
import app.ui.details.DetailsBuilder;
import app.message.KeyValuePair;
import app.message.StyledString;
import app.message.TransactionMessage;
import app.model.StyledKeyValue;
import app.model.StyledText;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionInfoMapper {
    public final Context context;

    public TransactionInfoMapper(Context context2) {
        this.context = context2;
    }

    /**
     * Static, because it needs no resources: it passes the envelope's title, rows and signature
     * through unchanged.
     */
    public static TransactionInfo fromMessage(TransactionMessageEnvelope transactionMessageEnvelope) {
        Intrinsics.checkNotNullParameter(transactionMessageEnvelope, "transactionMessage");
        StyledText styledText = transactionMessageEnvelope.data.title;
        String str = transactionMessageEnvelope.signature;
        return new TransactionInfo(styledText, transactionMessageEnvelope.data.keyValueArray, str);
    }

    public final TransactionInfo toInfo(TransactionMessage transactionMessage) {
        Intrinsics.checkNotNullParameter(transactionMessage, "transactionMessage");
        StyledText g0 = DetailsBuilder.toStyledText(transactionMessage.title);
        String str = transactionMessage.signature;
        ArrayList rows = transactionMessage.rows;
        ArrayList arrayList = new ArrayList(rows.size());
        for (Object next : rows) {


            KeyValuePair keyValuePair = (KeyValuePair) next;
            // The key is matched exactly, including case; the StyledString is changed in place, so
            // the caller's TransactionMessage row carries the localized label afterwards as well.
            if (Intrinsics.areEqual(keyValuePair.key.text, "#DFLT.AMT#")) {
                StyledString styledString = keyValuePair.key;
                String string = this.context.getString(R.string.payment_confirmation_amount_key);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                styledString.text = string;
            }
            // Every row is kept, whether or not its key was replaced.
            arrayList.add(next);
        }
        ArrayList arrayList2 = new ArrayList<>(arrayList.size());
        for (Object next2 : arrayList) {
            
            KeyValuePair keyValuePair2 = (KeyValuePair) next2;
            arrayList2.add(new StyledKeyValue(DetailsBuilder.toStyledText(keyValuePair2.key), DetailsBuilder.toStyledText(keyValuePair2.value)));
        }
        return new TransactionInfo(g0, arrayList2, str);
    }

    /**
     * The scan screen's name for toInfo.
     */
    public final TransactionInfo toTransaction(TransactionMessage transactionMessage) {
        return toInfo(transactionMessage);
    }
}
