package common;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.network.model.BaseResponse;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorType;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorTypeKt;

import retrofit2.Response;

/**
 * Base of the classes that call the bank's server through PushApi. A server answer counts only
 * when the HTTP call succeeded and its body's returnCode is 0; otherwise the server's code
 * becomes the error shown.
 */
public abstract class HexValidator {

    public HexValidator(int kind) {
    }

    public static BaseResponse fromResponse(Response<? extends BaseResponse> response) {
        BaseResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new CommonException(NetworkErrorType.NETWORK_ERROR_UNKNOWN_ERROR);
        }
        if (!body.isBodySuccessful()) {
            throw new CommonException(NetworkErrorTypeKt.getNetworkErrorTypeByCode(body.getReturnCode()));
        }
        return body;
    }
}
