/*
 * Wraps every call made through the client so that an IOException from the rest of the chain, such
 * as a timeout or a refused connection, is rethrown as a CommonException with the connectivity
 * error type.
 */
package com.dorsadex.jemmic.crontosignswiss.network;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import java.io.IOException;

import okhttp3.Request;

import okhttp3.Interceptor;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class HttpErrorInterceptor implements Interceptor{

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        try {
            Request request = chain.request();
            // Responses with any HTTP status, including error codes, pass through unchanged; only
            // exceptions are translated.
            return chain.proceed(request);
        } catch (IOException e) {
            throw new CommonException(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR);
        }
    }
}
