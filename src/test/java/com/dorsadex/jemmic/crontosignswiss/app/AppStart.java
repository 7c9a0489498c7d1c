package com.dorsadex.jemmic.crontosignswiss.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.splash.SplashPresenter;

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): creates the app from the manifest, launches the launcher activity
 * and prints what each screen shows, following the route a fresh install takes.
 * Run: mvn -B -Dtest=AppStart test
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void start() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        print(splash.get());
        clock.advanceTimeBy(SplashPresenter.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(splash.get());
        // A screen opened for a result (the update screen, on a fresh install) returns to the splash.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        if (forResult != null) {
            Activity screen = open(forResult.intent);
            Button button = findButton(screen.getWindow().getDecorView());
            System.out.println("  [tap] " + button.getText());
            button.performClick();
            splash.pause().stop();
            shadow.receiveResult(forResult.intent, Activity.RESULT_OK, null);
            splash.restart().resume();
        }
        Intent next = shadow.getNextStartedActivity();
        if (next != null) {
            open(next);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        print(screen);
        return screen;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "  [button] " : "  ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Button findButton(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
