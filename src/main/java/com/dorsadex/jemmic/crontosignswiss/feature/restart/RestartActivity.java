/*
 * Restart screen that reuses the splash layout as its only view and hands its logic to a
 * RestartPresenter, created lazily on the first getPresenter call. onCreate requests portrait
 * orientation after the base setup, on every platform version but one.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.restart;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;


import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import app.splash.SplashBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import restart.RestartPresenter;
import restart.RestartView;

public final class RestartActivity extends BaseFlowActivity implements RestartView {

    /**
     * Holds a kotlin Lazy kept as Object; getPresenter casts it back, so one presenter instance
     * serves every call.
     */
    public final Object presenter;

    public RestartActivity() {
        // The presenter is created lazily on first access.
        DispatchLambda parameters = new DispatchLambda(28, this);
        presenter = LazyKt.lazy(new FactoryLambda(this, 27, parameters));
    }

    @Override
    public final SplashBinding getBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public final Presenter getPresenter() {
        return (RestartPresenter) ((Lazy) presenter).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base setup runs first, and the orientation request comes after it.
        super.onCreate(savedInstanceState);

        // Lock to portrait on every version except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
