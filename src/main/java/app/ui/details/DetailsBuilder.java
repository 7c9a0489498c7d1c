package app.ui.details;

import app.message.ParsedMessage;
import app.message.StyledString;
import app.model.StyledText;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.crontoframework.sdk.model.message.Color;
import com.dorsadex.crontoframework.sdk.model.message.Font;

import encoding.CodeToken;

import java.util.List;

/**
 * Turns a decrypted transaction message into the rows a confirmation screen shows.
 */
public abstract class DetailsBuilder {
    public abstract List buildDetailItems(ParsedMessage transactionData);

    public static StyledText buildStyledText(CodeToken token, int fontRes, int colorRes) {
        return new StyledText(token.source != null ? token.source : "", colorRes, fontRes, 0);
    }

    public static StyledText toStyledText(StyledString styledString) {
        int fontRes = styledString.font == Font.BOLD ? R.font.open_sans_semi_bold : R.font.open_sans_regular;
        int colorRes;
        if (styledString.color == Color.BLUE) {
            colorRes = R.color.transaction_value_blue;
        } else if (styledString.color == Color.GREEN) {
            colorRes = R.color.transaction_value_green;
        } else if (styledString.color == Color.RED) {
            colorRes = R.color.transaction_value_red;
        } else {
            colorRes = R.color.transaction_value_default;
        }
        return new StyledText(styledString.text, colorRes, fontRes, 0);
    }
}
