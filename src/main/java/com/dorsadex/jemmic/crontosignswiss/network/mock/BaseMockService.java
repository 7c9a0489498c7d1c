/*
 * Loads a canned response from an Android asset file, parses it with Gson into a given class and
 * wraps the result in a Retrofit Call, so mock services can answer like a server. A read or parse
 * failure is logged and turned into a Call that fails with the general notification
 * CommonException, so the method does not throw for those failures.
 */
package com.dorsadex.jemmic.crontosignswiss.network.mock;

import android.content.Context;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import retrofit2.Call;

import retrofit2.mock.Calls;

import timber.log.Timber;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public class BaseMockService {

    private final Context context;
    private final Gson gson;

    public BaseMockService(Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.context = context;
        this.gson = gson;
    }

    /**
     * str is an asset path relative to the assets folder, e.g.
     * "mockResponses/TransactionResponse.json". The reader uses the platform default charset, and
     * the try blocks close the reader and then the stream even when parsing throws.
     */
    private <T> T getMockResponse(String str, Class<T> cls) throws IOException {
        Object fromJson;
        try (InputStream open = this.context.getAssets().open(str)) {
            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
            try (InputStreamReader in = new InputStreamReader(open)) {
                fromJson = gson.fromJson(in, TypeToken.get(cls));
            }
        }

        return (T) fromJson;
    }

    public final <T> Call getResponseCall(Class<T> tClass, String responseFileName) {
        Call httpResponseHolder;
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(responseFileName, "responseFileName");
        try {
            Object mockResponse = getMockResponse(responseFileName, tClass);
            // Calls.response gives an already-completed Call whose Response is a success carrying
            // the parsed body.
            httpResponseHolder = Calls.response(mockResponse);
        } catch (Exception unused) {
            // A missing asset shows up here as an IOException; the exception is only logged at
            // debug level and then replaced.
            Timber.d(unused);
            CommonException exception = new CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_GENERAL_ERROR);
            httpResponseHolder = Calls.failure(exception);
        }
        return httpResponseHolder;
    }
}
