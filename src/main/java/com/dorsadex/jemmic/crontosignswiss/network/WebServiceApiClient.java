package com.dorsadex.jemmic.crontosignswiss.network;

import android.content.Context;

import com.dorsadex.jemmic.crontosignswiss.network.mock.MockPushApi;

import h0.a_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import of.BuiltInFactories;
import of.Platform;
import of.Retrofit;
import of.b_2;
import of.k_2;
import of.r0_2;

import qf.GsonConverterFactory;

import qd.HttpUrl;
import qd.OkHttpClient;
import qd.m_2;

import sf.NetworkBehavior;
import sf.e;

import app.codec2.Gson;

import wc.DefaultConstructorMarker;
import wc.Intrinsics;

public final class WebServiceApiClient {
    private final Context context;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private PushApi pushApi;
    /**
     * Retrofit requires a base URL even though PushApi calls pass their own URL.
     */
    public static final String DUMMY_BASE_URL = "http://www.example.com";
    public static final Companion Companion = new Companion(null);

    public WebServiceApiClient(OkHttpClient okHttpClient, Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.okHttpClient = okHttpClient;
        this.context = context;
        this.gson = gson;

        // The fields must be assigned first, because buildRetrofit reads okHttpClient and gson.
        Retrofit pushRetrofit = buildRetrofit();
        PushApi pushApi = createPushApi(pushRetrofit);

        Intrinsics.checkNotNullExpressionValue(pushApi, "createPushApi(...)");
        this.pushApi = pushApi;
    }

    private Retrofit buildRetrofit() {
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();
        m_2 urlBuilder = new m_2(0);
        // The string has no trailing slash, but a host-only URL parses with path "/", so its last
        // path segment is empty and the check below passes.
        urlBuilder.e(null, "http://www.example.com");
        HttpUrl baseUrl = urlBuilder.b();
        List<String> pathSegments = baseUrl.pathSegments;
        // Relative @Url values resolve against this base. A base path without a trailing slash
        // would lose its last segment, so such a base is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        OkHttpClient clientF = okHttpClient;
        Objects.requireNonNull(clientF, "client == null");
        // Call adapter factories added here are tried before the platform defaults appended below.
        callAdapterFactories.add(new k_2(1));
        // The first converter factory that returns a converter wins. Listing this before
        // GsonConverterFactory makes response bodies go through OptionalConverter.
        converterFactories.add(new CustomConverterFactory(gson));
        Gson gsonF = gson;
        if (gsonF == null) {
            throw new NullPointerException("gson == null");
        }
        converterFactories.add(new GsonConverterFactory(gsonF));
        a_2 callbackExecutor = Platform.callbackExecutor;
        BuiltInFactories platformHelper = Platform.builtInFactories;
        List callAdapterFactories2 = new ArrayList(callAdapterFactories);
        List defaultCallAdapterFactories = platformHelper.createDefaultCallAdapterFactories(callbackExecutor);
        callAdapterFactories2.addAll(defaultCallAdapterFactories);
        List defaultConverterFactories = platformHelper.createDefaultConverterFactories();
        int size3 = defaultConverterFactories.size();
        // Exact capacity is one leading entry, the two factories above, then the platform
        // defaults. For example, one default gives 1 + 2 + 1 = 4.
        int size = 1 + converterFactories.size() + size3;
        List converterFactories2 = new ArrayList(size);
        converterFactories2.add(new b_2(0));
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(defaultConverterFactories);
        // Both lists are wrapped so they cannot be changed through the Retrofit instance
        // afterwards.
        List converterFactories3 = Collections.unmodifiableList(converterFactories2);
        List callAdapterFactories3 = Collections.unmodifiableList(callAdapterFactories2);
        defaultCallAdapterFactories.size();
        return new Retrofit(clientF, baseUrl, converterFactories3, callAdapterFactories3, callbackExecutor);
    }

    /**
     * Returns a dynamic proxy for PushApi whose method calls go to the handler built from
     * retroFit. Generic service interfaces are refused first.
     */
    private PushApi createPushApi(Retrofit retroFit) {

        if (!PushApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject type parameters on the service interface and its super-interfaces
        ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
        interfaces.add(PushApi.class);
        // Breadth-first walk that also covers inherited interfaces. The error message names the
        // parent interface that declares type parameters.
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

        Object obj = Proxy.newProxyInstance(
                PushApi.class.getClassLoader(),
                new Class[]{PushApi.class},
                new r0_2(retroFit));
        return (PushApi) obj;
    }

    /**
     * Builds a PushApi that answers from bundled JSON assets instead of the network.
     */
    private MockPushApi createPushApiMock(Retrofit retroFit) {

        if (retroFit == null) {
            throw new NullPointerException("retrofit == null");
        } else {
            NetworkBehavior behF = getNetworkBehavior();
            if (behF == null) {
                throw new NullPointerException("behavior == null");
            } else {
                // A cached pool starts a thread for each concurrent mock call and reuses idle
                // threads.
                ExecutorService executor = Executors.newCachedThreadPool();
                e pushApiDelegate = new e(retroFit, behF, executor);
                return new MockPushApi(pushApiDelegate, context, gson);
            }
        }
    }

    private NetworkBehavior getNetworkBehavior() {
        NetworkBehavior behF = new NetworkBehavior(new Random());
        // Zero delay, so mock responses arrive without simulated latency. The other behaviour
        // settings keep their defaults.
        behF.delayMs = 0;
        return behF;
    }

    public final PushApi getPushApi() {
        return this.pushApi;
    }

    public static final class Companion { private Companion() {} public Companion(DefaultConstructorMarker $constructor_marker) { this(); } }
}
