package com.dorsadex.jemmic.crontosignswiss.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import app.splash.SplashPresenter;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity;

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
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The launcher route: update screen once (request 1), then the not-activated home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final TestScheduler clock = new TestScheduler();

    private void schedulers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Starts the splash and lets its delay pass; the update screen (request 1) returns: the next screen that it opens. */
    private Intent routeAfterUpdate() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity splash = shadowOf(controller.get());
        assertNull(splash.getNextStartedActivity());

        clock.advanceTimeBy(SplashPresenter.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        ShadowActivity.IntentForResult update = splash.getNextStartedActivityForResult();
        assertEquals(UpdateActivity.class.getName(), update.intent.getComponent().getClassName());
        assertEquals(1, update.requestCode);

        controller.pause().stop();
        splash.receiveResult(update.intent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        Intent next = splash.getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void activatedAppGoesToTheScanScreen() throws Exception {
        Activations.activate(1);
        schedulers();
        assertEquals(ScanActivity.class.getName(), routeAfterUpdate().getComponent().getClassName());
    }

    @Test
    public void startedActivationResumesOnTheActivationScreen() throws Exception {
        Activations.toSecondScan(1);
        schedulers();
        assertEquals(ActivationActivity.class.getName(), routeAfterUpdate().getComponent().getClassName());
    }

    @Test
    public void freshInstallShowsUpdateOnceThenNotActivatedHome() {
        schedulers();
        assertEquals(HomeNotActivatedActivity.class.getName(), routeAfterUpdate().getComponent().getClassName());

        // The next start goes straight to the route: the update screen shows once.
        ShadowActivity second = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        clock.advanceTimeBy(SplashPresenter.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals(HomeNotActivatedActivity.class.getName(), second.getNextStartedActivity().getComponent().getClassName());
    }
}
