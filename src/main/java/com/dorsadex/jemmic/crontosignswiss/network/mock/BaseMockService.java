package com.dorsadex.jemmic.crontosignswiss.network.mock;

import android.content.Context;

import c8.CommonException;

import d6.TypeToken;

import app.error.ErrorCode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import of.Call;

import sf.f_2;

import ui.Logger;

import vf.LoggerHolder;

import app.codec2.Gson;

import wc.Intrinsics;

import app.util.l_2;

/**
 * Reads canned responses from the app's assets and wraps them as Retrofit Calls.
 */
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
     * str is a path inside the assets folder. The reader uses the platform default charset, which
     * is UTF-8 on Android.
     */
    private <T> T getMockResponse(String str, Class<T> cls) throws IOException {
        Object fromJson;
        InputStream open = this.context.getAssets().open(str);
        Intrinsics.checkNotNullExpressionValue(open, "open(...)");
        InputStreamReader in = new InputStreamReader(open);
        fromJson = gson.fromJson(in, new TypeToken<>(cls));

        return (T) fromJson;
    }

    public final <T> Call getResponseCall(Class<T> tClass, String responseFileName) {
        Call httpResponseHolder;
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(responseFileName, "responseFileName");
        try {
            Object mockResponse = getMockResponse(responseFileName, tClass);
            httpResponseHolder = l_2.B(mockResponse);
        } catch (Exception unused) {
            LoggerHolder.INSTANCE.getClass();
            Logger.logDebug();
            CommonException exception = new CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_GENERAL_ERROR);
            httpResponseHolder = new f_2(null, exception);
        }
        return httpResponseHolder;
    }
}
