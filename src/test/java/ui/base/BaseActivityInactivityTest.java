package ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** 180 s without interaction restarts the app, except on the screens that BaseActivity exempts. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityInactivityTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void schedulers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void idleScreenRestartsAfter180Seconds() {
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        clock.advanceTimeBy(179, TimeUnit.SECONDS);
        assertNull(shadowOf(screen).getNextStartedActivity());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(RestartActivity.class.getName(), restart.getComponent().getClassName());
        // the restart screen starts the app again from the splash
        RestartActivity restarting = Robolectric.buildActivity(RestartActivity.class, restart).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(restarting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(instrumentedPackages = "ui.base") // its System.currentTimeMillis() reads Robolectric's clock
    public void screenLeftUntouchedRestartsWhenResumedAfter180Seconds() {
        ActivityController<UpdateActivity> screen = Robolectric.buildActivity(UpdateActivity.class).setup().pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(181));
        screen.resume();
        assertEquals(RestartActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notActivatedHomeIsExempt() {
        HomeNotActivatedActivity screen = Robolectric.buildActivity(HomeNotActivatedActivity.class).setup().get();
        clock.advanceTimeBy(181, TimeUnit.SECONDS);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
