package com.dorsadex.jemmic.crontosignswiss.network;

import com.dorsadex.jemmic.crontosignswiss.network.model.BaseResponse;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionResponse;

import java.util.Map;

import app.reactive.i;

import of.Response;

import rf.FieldMap;
import rf.FormUrlEncoded;
import rf.POST;
import rf.Url;

public interface PushApi
{
    @POST
    @FormUrlEncoded
    i<Response<TransactionResponse>> getTransactions(@Url String notificationUrl, @FieldMap Map<String, String> notificationParameters);

    @POST
    @FormUrlEncoded
    i<Response<BaseResponse>> register(@Url String registrationUrl, @FieldMap Map<String, String> registrationParameters);

    @POST
    @FormUrlEncoded
    i<Response<BaseResponse>> responseTransaction(@Url String validationUrl, @FieldMap Map<String, String> responseParameters);
}
