/*
 * Builds the Retrofit PushApi once in the constructor from a supplied OkHttpClient and Gson and
 * exposes it through getPushApi. Retrofit gets a placeholder base URL, because every PushApi
 * method supplies its own full URL. It also gets a synchronous RxJava3 call adapter and two
 * converter factories, with the custom one first. A separate path wraps the same Retrofit in
 * MockRetrofit to build a MockPushApi that answers from bundled asset files with zero added delay.
 */
package com.dorsadex.jemmic.crontosignswiss.network;

import android.content.Context;

import com.dorsadex.jemmic.crontosignswiss.network.mock.MockPushApi;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebServiceApiClient {
    private final Context context;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private PushApi pushApi;
    public static final String DUMMY_BASE_URL = "http://www.example.com";
    public static final Companion Companion = new Companion(null);

    public WebServiceApiClient(OkHttpClient okHttpClient, Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.okHttpClient = okHttpClient;
        this.context = context;
        this.gson = gson;

        // The fields must be assigned before this call, because buildRetrofit reads okHttpClient
        // and gson from them.
        Retrofit pushRetrofit = buildRetrofit();
        PushApi pushApi = createPushApi(pushRetrofit);

        Intrinsics.checkNotNullExpressionValue(pushApi, "createPushApi(...)");
        this.pushApi = pushApi;
    }

    private Retrofit buildRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        HttpUrl baseUrl = HttpUrl.get("http://www.example.com");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        OkHttpClient clientF = okHttpClient;
        Objects.requireNonNull(clientF, "client == null");
        // Call adapter factories added here are tried before the platform defaults appended below.
        // Synchronous calls run on the subscriber's thread, so the CommonException that
        // HttpErrorInterceptor throws reaches the subscriber as the error.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous());
        // CustomConverterFactory accepts every response type, so the Gson factory added after it
        // is not reached for response bodies. Request-body conversion can still fall to the Gson
        // factory, because the custom factory defines none.
        builder.addConverterFactory(new CustomConverterFactory(gson));
        Gson gsonF = gson;
        if (gsonF == null) {
            throw new NullPointerException("gson == null");
        }
        builder.addConverterFactory(GsonConverterFactory.create(gsonF));
        return builder.baseUrl(baseUrl).client(clientF).build();
    }

    private PushApi createPushApi(Retrofit retroFit) {

        if (!PushApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject type parameters on the service interface and its super-interfaces
        ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
        interfaces.add(PushApi.class);
        while (!interfaces.isEmpty()) {
            Class<?> candidate = interfaces.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != PushApi.class) {
                    message.append(" which is an interface of ");
                    message.append(PushApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }

        // create returns a dynamic proxy whose methods build calls from the annotations on
        // PushApi.
        Object obj = retroFit.create(PushApi.class);
        return (PushApi) obj;
    }

    /**
     * Wraps the Retrofit in MockRetrofit so calls through the returned delegate pass through
     * NetworkBehavior, using a new cached thread pool as background executor, then hands that
     * delegate to MockPushApi.
     */
    private MockPushApi createPushApiMock(Retrofit retroFit) {

        if (retroFit == null) {
            throw new NullPointerException("retrofit == null");
        } else {
            NetworkBehavior behF = getNetworkBehavior();
            if (behF == null) {
                throw new NullPointerException("behavior == null");
            } else {
                ExecutorService executor = Executors.newCachedThreadPool();
                BehaviorDelegate<PushApi> pushApiDelegate = new MockRetrofit.Builder(retroFit).networkBehavior(behF).backgroundExecutor(executor).build().create(PushApi.class);
                return new MockPushApi(pushApiDelegate, context, gson);
            }
        }
    }

    private NetworkBehavior getNetworkBehavior() {
        // Only the delay is set to zero; the other behavior settings keep the library defaults,
        // and any random variance or simulated failure draws on this Random.
        NetworkBehavior behF = NetworkBehavior.create(new Random());
        behF.setDelay(0, java.util.concurrent.TimeUnit.MILLISECONDS);
        return behF;
    }

    /**
     * Returns the instance built in the constructor; this class assigns the field nowhere else.
     */
    public final PushApi getPushApi() {
        return this.pushApi;
    }

    public static final class Companion { private Companion() {} public Companion(DefaultConstructorMarker $constructor_marker) { this(); } }
}
