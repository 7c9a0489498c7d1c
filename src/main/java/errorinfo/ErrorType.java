package errorinfo;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

/**
 * NOT a type: constant holder under the name the activation screen reads; the constant is the
 * app's DorsadexErrorType.
 */
public final class ErrorType {
    public static final DorsadexErrorType INCORRECT_MESSAGE_TYPE_ERROR = DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR;

    private ErrorType() {
    }
}
