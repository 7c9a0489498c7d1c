/*
 * Implements PushApi for offline use. Each method loads a fixed JSON asset for its response type
 * and passes the resulting Call to the BehaviorDelegate. The delegate applies the configured
 * network behavior and adapts the Call to the same Single type the real interface returns. URLs
 * and parameters are checked for null but otherwise ignored, so each method returns the same
 * canned content on every call.
 */
package com.dorsadex.jemmic.crontosignswiss.network.mock;

import android.content.Context;

import com.dorsadex.jemmic.crontosignswiss.network.PushApi;
import com.dorsadex.jemmic.crontosignswiss.network.model.BaseResponse;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.mock.BehaviorDelegate;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class MockPushApi extends BaseMockService  implements PushApi {
    private final BehaviorDelegate<PushApi> behaviorDelegate;

    public MockPushApi(BehaviorDelegate<PushApi> behaviorDelegate, Context context, Gson gson){
        super(context, gson);
        Intrinsics.checkNotNullParameter(behaviorDelegate, "behaviorDelegate");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.behaviorDelegate = behaviorDelegate;
    }

    @Override
    public Single<Response<TransactionResponse>> getTransactions(String notificationUrl, Map<String, String> notificationParameters) {
        Intrinsics.checkNotNullParameter(notificationUrl, "notificationUrl");
        Intrinsics.checkNotNullParameter(notificationParameters, "notificationParameters");
        // The asset is read again on every call. A missing or malformed file does not throw here;
        // it yields a failing Call, which the returned Single delivers as a CommonException error.
        Call responseCall = getResponseCall(TransactionResponse.class, "mockResponses/TransactionResponse.json");

        // returning gives a proxy implementing PushApi. Calling the same method on it with the
        // same arguments sends the canned Call through the delay and failure rules and the RxJava
        // adapter instead of making a request.
        Object services = behaviorDelegate.returning(responseCall);
        return ((PushApi) services).getTransactions(notificationUrl, notificationParameters);
    }

    @Override
    public Single<Response<BaseResponse>> register(String registrationUrl, Map<String, String> registrationParameters) {
        Intrinsics.checkNotNullParameter(registrationUrl, "registrationUrl");
        Intrinsics.checkNotNullParameter(registrationParameters, "registrationParameters");
        // Uses the same BaseResponse type as responseTransaction but reads a different file, so
        // registration and confirmation can return different canned content.
        Call responseCall = getResponseCall(BaseResponse.class, "mockResponses/RegistrationResponse.json");
        Object services = behaviorDelegate.returning(responseCall);
        return ((PushApi) services).register(registrationUrl, registrationParameters);
    }

    @Override
    public Single<Response<BaseResponse>> responseTransaction(String validationUrl, Map<String, String> responseParameters) {
        Intrinsics.checkNotNullParameter(validationUrl, "validationUrl");
        Intrinsics.checkNotNullParameter(responseParameters, "responseParameters");
        Call responseCall = getResponseCall(BaseResponse.class, "mockResponses/ConfirmationResponse.json");
        Object services = behaviorDelegate.returning(responseCall);
        return ((PushApi)services).responseTransaction(validationUrl, responseParameters);
    }
}
