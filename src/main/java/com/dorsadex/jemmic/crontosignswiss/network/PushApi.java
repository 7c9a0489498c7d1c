/*
 * Declares the three form-encoded POST calls the app makes to push endpoints. Each takes a full
 * URL per call, which replaces Retrofit's base URL, and sends its parameter map as fields of the
 * form body. Results arrive as an RxJava Single wrapping the whole Retrofit Response, so non-2xx
 * statuses arrive as values with their status and headers rather than as errors.
 */
package com.dorsadex.jemmic.crontosignswiss.network;

import com.dorsadex.jemmic.crontosignswiss.network.model.BaseResponse;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PushApi
{
    @POST
    @FormUrlEncoded
    Single<Response<TransactionResponse>> getTransactions(@Url String notificationUrl, @FieldMap Map<String, String> notificationParameters);

    @POST
    @FormUrlEncoded
    Single<Response<BaseResponse>> register(@Url String registrationUrl, @FieldMap Map<String, String> registrationParameters);

    @POST
    @FormUrlEncoded
    Single<Response<BaseResponse>> responseTransaction(@Url String validationUrl, @FieldMap Map<String, String> responseParameters);
}
