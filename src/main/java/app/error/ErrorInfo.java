/*
 * Describes an error by scope type, numeric code, message id and a raw list of help items.
 */
package app.error;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorScopeType;
import java.util.List;

public interface ErrorInfo {
        ErrorScopeType getErrorScopeType();

        int getErrorCode();

        int getErrorMessageId();

        List getHelpItems();
    }
