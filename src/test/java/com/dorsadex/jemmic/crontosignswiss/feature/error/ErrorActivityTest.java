package com.dorsadex.jemmic.crontosignswiss.feature.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CameraTimeoutException;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private ErrorActivity show(Throwable error, boolean redirectToHome) {
        // the extras as BaseFlowActivity.showError puts them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                .putExtra("error_throwable_extra", error).putExtra("redirect_to_home_extra", redirectToHome);
        return Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
    }

    private static String text(ErrorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachErrorShowsItsOwnMessageAndTheButtonFollowsTheExtra() {
        ErrorActivity network = show(new CommonException(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR), false);
        ErrorActivity timeout = show(new CameraTimeoutException(), true);

        assertEquals(network.getString(R.string.error_notification_network), text(network, R.id.tv_error_description));
        assertEquals(timeout.getString(R.string.error_timeout_content), text(timeout, R.id.tv_error_description));
        assertNotEquals(text(network, R.id.tv_error_title), text(timeout, R.id.tv_error_title));

        network.findViewById(R.id.bt_try_again).performClick();
        assertTrue(network.isFinishing());
        timeout.findViewById(R.id.bt_try_again).performClick();
        assertTrue(shadowOf(timeout).getNextStartedActivity() != null);
    }
}
