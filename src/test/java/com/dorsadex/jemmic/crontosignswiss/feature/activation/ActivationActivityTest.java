package com.dorsadex.jemmic.crontosignswiss.feature.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import activation.ActivationPresenter;
import activation.ActivationState;

import android.content.Intent;

import app.activation3.ActivationManager;
import app.cleanup.ActivationCleaner;
import app.utils.CommonUtils;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import io.fotoapparat.hardware.CameraDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activation job from the not-activated home, both codes scanned as images (see Activations).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void twoScannedCodesActivateTheApp() throws Exception {
        ActivationManager manager = Activations.activate(0x11);

        ActivationManager restarted = new ActivationManager(manager.context);
        assertEquals(com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState.ACTIVATED, new ActivationCleaner(restarted).getState());
    }

    @Test
    public void wrongSecondCodeShowsTheActivationError() throws Exception {
        ActivationActivity activity = Activations.toSecondScan(0x11);

        Activations.show(Activations.secondCode(activity.getPresenter().status.repository.vault.database, 0x11, 1));
        Intent error = Activations.await(activity, ActivationState.SECOND_SCAN_VIEW);

        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(CommonUtils.errorForCode(-4077), ((CommonException) error.getSerializableExtra("error_throwable_extra")).getCommonErrorType());
        assertEquals(ActivationState.SECOND_SCAN_VIEW, activity.getPresenter().state);
    }

    /** Back steps out: from the second scan to the device code, from there (the pending activation dropped) to the first scan, then closes. */
    @Test
    public void backStepsOutOfTheActivation() throws Exception {
        ActivationActivity activity = Activations.toSecondScan(1);
        ActivationPresenter presenter = activity.getPresenter();

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ActivationState.DEVICE_CODE_VIEW, presenter.state);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivationState.FIRST_SCAN_VIEW, presenter.state);
        assertFalse(presenter.status.isSignatureOrDeviceCodePending());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
