package registration;

import app.push2.PushRegistrationContext;

import com.dorsadex.jemmic.crontosignswiss.network.model.BaseResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Map;

import retrofit2.Response;

/**
 * Sends a push registration: the request fields and the server's notification URL (cronto mode 0,
 * vasco mode 1; both post the same way) go to PushApi.register.
 */
public final class ResponseHandler implements BiFunction<Map<String, String>, String, Single<Response<BaseResponse>>> {
    public final PushRegistrationContext session;
    public final int mode;

    public ResponseHandler(PushRegistrationContext session, int mode) {
        this.session = session;
        this.mode = mode;
    }

    @Override
    public Single<Response<BaseResponse>> apply(Map<String, String> registrationParameters, String registrationUrl) {
        return this.session.pushApi.register(registrationUrl, registrationParameters);
    }
}
