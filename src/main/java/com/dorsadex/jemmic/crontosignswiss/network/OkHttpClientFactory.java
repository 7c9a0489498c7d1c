/*
 * Builds the OkHttpClient for push calls with 30-second connect, read and write timeouts and the
 * interceptor that maps IO failures to CommonException. A redirecting interceptor is added only
 * when a system property asks for it. Application interceptors run in the order added, so the
 * error mapper wraps the redirect and also translates failures of redirected calls.
 */
package com.dorsadex.jemmic.crontosignswiss.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory {

    private static final long DEFAULT_TIMEOUT_S = 30;
    public static final Companion Companion = new Companion(null);

    public final OkHttpClient create() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Client timeouts
        builder.connectTimeout(DEFAULT_TIMEOUT_S, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT_S, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT_S, TimeUnit.SECONDS);
        HttpErrorInterceptor httpErrorInterceptor = new HttpErrorInterceptor();
        builder.interceptors().add(httpErrorInterceptor);
        addServerOverride(builder);
        return builder.build();
    }

    /**
     * Level.BODY logs request and response headers and full bodies.
     */
    private void addDebugLoggingInterceptor(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.interceptors().add(interceptor);
    }

    /**
     * Runs and tests set the system property push.server (e.g. http://127.0.0.1:8080) to send every
     * call to that server instead of the scheme, host and port of the bank's URL; the path stays.
     */
    private void addServerOverride(OkHttpClient.Builder builder) {
        String server = System.getProperty("push.server");
        if (server == null) {
            return;
        }
        // HttpUrl.get throws IllegalArgumentException for a value that is not a valid http or
        // https URL, so a malformed property makes create() fail rather than later calls.
        HttpUrl target = HttpUrl.get(server);
        // Besides the path, the query, method, headers and body of the original request are also
        // kept; only the scheme, host and port change.
        builder.interceptors().add(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build()));
    }

    public static final class Companion { private Companion() {} public Companion(DefaultConstructorMarker $constructor_marker) { this(); } }
}
