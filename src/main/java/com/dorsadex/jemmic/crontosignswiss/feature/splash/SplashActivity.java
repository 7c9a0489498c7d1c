/*
 * Splash screen activity that hands its work to a SplashPresenter and answers that presenter's
 * view callbacks. The launching intent is wrapped in a NotificationPayload before the base
 * onCreate runs, so the wrapper already exists during the base setup. An activity result with
 * request code 1 marks the update as shown in shared preferences and then resumes startup on the
 * presenter. Failures open ErrorActivity, and the two actions either pop the fragment back stack
 * or show a progress dialog.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.splash;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import jc.h;

import app.splash.SplashBinding;

import notification.NotificationPayload;

import app.progress.ProgressDialogFragment;

import app.splash.SplashPresenter;
import app.splash.SplashView;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseFlowActivity implements SplashView {
    /**
     * Built in onCreate from the launching intent; null until then.
     */
    public NotificationPayload notificationIntentWrapper = null;
    /**
     * Calling a() on this wrapper yields the SplashPresenter; getPresenter and onActivityResult
     * both obtain it this way.
     */
    public final Object lazyPresenter = new h(new FactoryLambda(this, 6, new DispatchLambda(7, this)));

    @Override
    public final SplashBinding getBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public final Presenter getPresenter() {
        return (SplashPresenter) ((h) lazyPresenter).a();
    }

    @Override
    public final void showError(Throwable throwable) {
        Intent intent = new Intent(this, ErrorActivity.class)
            .putExtra("error_throwable_extra", throwable)
            .putExtra("redirect_to_home_extra", true);
        startActivity(intent);
        // Finishes this activity and any below it in the task with the same affinity, so going
        // back from the error screen does not return here.
        finishAffinity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only reach the superclass. The flag is written with apply, which
        // updates memory at once and disk in the background, before startup continues.
        if (requestCode == 1) {
            SplashPresenter presenter = (SplashPresenter) ((h) lazyPresenter).a();
            SharedPreferences sharedPreferences = presenter.preferences.preferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("pref_key_is_update_shown", true);
            editor.apply();
            presenter.continueStartup();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = this.getIntent();
        notificationIntentWrapper = new NotificationPayload(this, intent);
        super.onCreate(bundle);
    }

    @Override
    public final void onPrimaryAction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops the back stack
        fragmentManager.popBackStack();
    }

    @Override
    public final void onSecondaryAction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(new ProgressDialogFragment(), "PROGRESS_FRAGMENT_TAG");
        transaction.commit();
    }
}
