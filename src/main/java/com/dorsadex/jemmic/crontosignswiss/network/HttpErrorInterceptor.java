package com.dorsadex.jemmic.crontosignswiss.network;

import c8.CommonException;

import app.error.ErrorCode;

import java.io.IOException;

import l.Request;

import qd.Chain;
import qd.Interceptor;
import qd.Response;

import vd.RealInterceptorChain;

import wc.Intrinsics;

/**
 * Turns any IOException from the rest of the chain into a connectivity CommonException. HTTP error
 * statuses still come back as normal responses.
 */
public final class HttpErrorInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        try {
            Request request = ((RealInterceptorChain) chain).request;
            return ((RealInterceptorChain) chain).proceed(request);
        } catch (IOException e) {
            throw new CommonException(ErrorCode.DUAL_MODE_CONNECTIVITY_ERROR);
        }
    }
}
