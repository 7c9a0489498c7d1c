package ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.InactivityTimer;

/**
 * 180 s without interaction on a screen restarts the app; a touch starts the 180 s again.
 * (Koin holds only the session timer here: the app's full graph is not compiled yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityInactivityTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void start() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Module module = new Module();
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(InactivityTimer.class), null, (scope, params) -> new InactivityTimer(),
                Kind.Singleton, CollectionsKt.emptyList(), null)));
        GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init().modules(module));
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
        RxJavaPlugins.reset();
    }

    @Test
    public void idleScreenRestartsAfter180SecondsAndATouchPostponesIt() {
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        clock.advanceTimeBy(179, TimeUnit.SECONDS);
        screen.onUserInteraction();
        clock.advanceTimeBy(179, TimeUnit.SECONDS);
        assertNull(shadowOf(screen).getNextStartedActivity());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
