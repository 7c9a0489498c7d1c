package app.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.error4.CodedException;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.pushregistration.PushRegistrationSuccessActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The scan screen's own routing (its presenter from the app's DI): a not-activated app is sent to
 * the not-activated home; a push registration ends on its success screen, and a failed one on
 * the dual-mode error it maps to.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPresenterTest {
    @Before
    public void schedulers() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        GlobalContext.INSTANCE.stopKoin();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static String next(ScanActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void notActivatedAppOpensNotActivatedHome() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertEquals(HomeNotActivatedActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushRegistrationEndsOnSuccessScreenOrMappedError() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).create().get();
        ScanPresenter presenter = (ScanPresenter) activity.getPresenter();
        presenter.subscribe(Completable.complete());
        assertEquals(PushRegistrationSuccessActivity.class.getName(), next(activity));

        presenter.subscribe(Completable.error(new CodedException(-5456, null)));
        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        CommonException shown = error.getSerializableExtra("error_throwable_extra", CommonException.class);
        assertEquals(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR, shown.getCommonErrorType());
    }
}
