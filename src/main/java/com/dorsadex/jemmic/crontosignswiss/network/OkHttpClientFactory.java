package com.dorsadex.jemmic.crontosignswiss.network;

import de.HttpLoggingInterceptor;

import qd.OkHttpClient;
import qd.t_2;

import rd.Util;

import wc.DefaultConstructorMarker;

public final class OkHttpClientFactory {

    private static final long DEFAULT_TIMEOUT_S = 30;
    public static final Companion Companion = new Companion(null);

    /**
     * Builds a client whose one application interceptor maps I/O failures to connectivity errors.
     */
    public final OkHttpClient create() {

        t_2 builder = new t_2();

        // Client timeouts
        builder.r = Util.b();
        builder.s = Util.b();
        builder.t = Util.b();
        HttpErrorInterceptor httpErrorInterceptor = new HttpErrorInterceptor();
        // As an application interceptor it wraps failures from every later stage, including
        // connecting and reading.
        builder.interceptors.add(httpErrorInterceptor);
        return new OkHttpClient(builder);
    }

    private void addDebugLoggingInterceptor(t_2 builder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level = 4;
        builder.interceptors.add(interceptor);
    }

    public static final class Companion { private Companion() {} public Companion(DefaultConstructorMarker $constructor_marker) { this(); } }
}
