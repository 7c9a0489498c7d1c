/*
 * Turns a parsed message into the styled label and value rows that a details screen shows. The
 * mode given at construction picks which shape of data is read.
 */
package app.ui.txdetails;

import app.message.ParsedMessage;
import app.model.StyledKeyValue;
import app.model.StyledText;
import app.ui.details.DetailsBuilder;

import com.cronto.crontosign.swiss.R;

import encoding.CodeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailsBuilder extends DetailsBuilder {
    /**
     * A mode of 0 selects the single challenge row. Any other value selects the key and value
     * list.
     */
    public final int mode;

    public TransactionDetailsBuilder(int mode) {
        this.mode = mode;
    }

    @Override
    public final List buildDetailItems(ParsedMessage transactionData) {
        switch (this.mode) {
            case 0:
                // Mode 0 gives exactly one row. Its label is a StyledText with empty text and zero
                // style arguments, and its value is the challenge in regular font with the default
                // value colour. A null challenge throws NullPointerException at the check below.
                CodeToken challenge = (CodeToken) transactionData.challenge;
                Intrinsics.checkNotNullExpressionValue(challenge, "getChallenge(...)");
                StyledText challengeText = buildStyledText(challenge, R.font.open_sans_regular, R.color.transaction_value_default);
                return CollectionsKt.listOf(new StyledKeyValue(new StyledText("", 0, 0, 0), challengeText));
            default:
                // Rows follow the order of keyValueArray, and an empty array gives an empty list.
                // Every element must be a Pair of CodeTokens, or a cast fails.
                ArrayList arrayList = new ArrayList();
                Pair[] keyValueArray = (Pair[]) transactionData.keyValueArray;
                Intrinsics.checkNotNullExpressionValue(keyValueArray, "getKeyValueArray(...)");
                for (Pair entry : keyValueArray) {
                    CodeToken codeToken = (CodeToken) entry.getFirst();
                    // first becomes the semi-bold label and second the regular-weight value.
                    StyledText keyText = buildStyledText(codeToken, R.font.open_sans_semi_bold, R.color.transaction_label_default);
                    CodeToken codeToken2 = (CodeToken) entry.getSecond();
                    StyledText valueText = buildStyledText(codeToken2, R.font.open_sans_regular, R.color.transaction_value_default);
                    arrayList.add(new StyledKeyValue(keyText, valueText));
                }
                return arrayList;
        }
    }
}
