package app.ui.txdetails;

import androidx.emoji2.text.s_2;

import app.common.CommonUtils;
import app.model.StyledKeyValue;
import app.model.StyledText;

import com.cronto.crontosign.swiss.R;

import encoding.CodeToken;

import java.util.ArrayList;
import java.util.List;

import transaction.TransactionData;

import wc.i;

/**
 * Turns transaction data into label and value pairs for display, with the layout chosen by mode.
 */
public final class TransactionDetailsBuilder extends CommonUtils {
    public final int mode;

    public TransactionDetailsBuilder(int mode) {
        this.mode = mode;
    }

    @Override
    public final List buildDetailItems(TransactionData transactionData) {
        // Mode 0 shows only the challenge; every other mode lists the key/value array.
        switch (this.mode) {
            case 0:
                CodeToken challenge = (CodeToken) transactionData.challenge;
                i.e(challenge, "getChallenge(...)");
                StyledText challengeText = toStyledText(challenge, R.font.open_sans_regular, R.color.transaction_value_default);
                // The empty label leaves the challenge as a single value-only row.
                return app.utils.CommonUtils.singletonListOf(new StyledKeyValue(new StyledText("", 0, 0, 0), challengeText));
            default:
                // Keeps array order; an empty array yields an empty list.
                ArrayList arrayList = new ArrayList();
                s_2[] keyValueArray = (s_2[]) transactionData.keyValueArray;
                i.e(keyValueArray, "getKeyValueArray(...)");
                for (s_2 entry : keyValueArray) {
                    CodeToken codeToken = (CodeToken) entry.x;
                    // x becomes the semi-bold label and C the regular-weight value.
                    StyledText keyText = toStyledText(codeToken, R.font.open_sans_semi_bold, R.color.transaction_label_default);
                    CodeToken codeToken2 = (CodeToken) entry.C;
                    StyledText valueText = toStyledText(codeToken2, R.font.open_sans_regular, R.color.transaction_value_default);
                    arrayList.add(new StyledKeyValue(keyText, valueText));
                }
                return arrayList;
        }
    }
}
