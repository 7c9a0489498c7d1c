package com.dorsadex.jemmic.crontosignswiss.feature.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activation.ActivationPresenter;
import activation.ActivationState;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.activation2.ActivationCodeStepOneFragment;
import app.activation2.ActivationCodeStepTwoFragment;
import app.activation3.ActivationManager;
import app.cleanup.ActivationCleaner;
import app.codec.CryptoCore;
import app.message.SignatureMessage;
import app.utils.CommonUtils;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import keystore.InMemoryKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    /** A secure-channel record as the stand-in reads it (hex): header, data, checksum, and for a non-zero mode 8 signature bytes. */
    private static String record(int status, int mode, byte[] data) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        raw.write(0);
        raw.write(status);
        raw.write(mode);
        for (int i = 3; i < 35; i++) {
            raw.write(i * 7);
        }
        raw.write(data, 0, data.length);
        byte sum = 0;
        for (byte b : raw.toByteArray()) {
            sum ^= b;
        }
        raw.write(sum);
        if (mode != 0) {
            raw.write(new byte[8], 0, 8);
        }
        return CryptoCore.encodeHex(raw.toByteArray());
    }

    /** The second activation code for the pending activation: its cipher state (header MAC, key material), then the frame sealed under its session key. */
    private static String secondCode(ActivationManager manager, int macFault) {
        byte[] sessionKey = manager.getPendingActivation().payload;
        byte[] frame = CryptoCore.blob(0, new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        byte[] state = Arrays.copyOf(CryptoCore.computeMac(false, frame, sessionKey, (byte) 4, null), 32);
        state[0] ^= macFault;
        byte[] sealed = CryptoCore.seal(sessionKey, frame);
        byte[] data = new byte[1 + state.length + sealed.length];
        data[0] = (byte) state.length;
        System.arraycopy(state, 0, data, 1, state.length);
        System.arraycopy(sealed, 0, data, 1 + state.length, sealed.length);
        return record(1, 1, data);
    }

    @Before
    public void setUp() {
        InMemoryKeyStoreProvider.install();
        ShadowBuild.setTags("release-keys");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Fragment codeScreen(ActivationActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("ACTIVATION_CODE_FRAGMENT_TAG");
    }

    /** From the not-activated home to the second scan: the first code's device code is shown, Continue opens the second scan. */
    private static ActivationActivity toSecondScan() {
        HomeNotActivatedActivity home = Robolectric.buildActivity(HomeNotActivatedActivity.class).setup().get();
        home.findViewById(R.id.bt_activate).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), open.getComponent().getClassName());
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class, open).setup().get();
        ActivationPresenter presenter = activity.getPresenter();
        assertEquals(ActivationState.FIRST_SCAN_VIEW, presenter.state);
        activity.onResult(new SignatureMessage(record(0, 0, new byte[0])));
        Fragment code = codeScreen(activity);
        assertTrue(code instanceof ActivationCodeStepOneFragment);
        assertEquals(presenter.status.repository.vault.database.getPendingActivation().keyAlias, code.requireArguments().getString("ACTIVATION_CODE_ARG"));
        code.requireView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivationState.SECOND_SCAN_VIEW, presenter.state);
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void twoScansShowTheCodesAndActivate() {
        ActivationActivity activity = toSecondScan();
        ActivationManager manager = activity.getPresenter().status.repository.vault.database;

        activity.onResult(new SignatureMessage(secondCode(manager, 0)));
        Fragment signature = codeScreen(activity);
        assertTrue(signature instanceof ActivationCodeStepTwoFragment);
        signature.requireView().findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ActivationManager restarted = new ActivationManager(manager.context);
        assertEquals(com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState.ACTIVATED, new ActivationCleaner(restarted).getState());
    }

    @Test
    public void wrongSecondCodeShowsTheActivationError() {
        ActivationActivity activity = toSecondScan();
        activity.onResult(new SignatureMessage(secondCode(activity.getPresenter().status.repository.vault.database, 1)));
        ShadowLooper.idleMainLooper();

        Intent error = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(CommonUtils.errorForCode(-4077), ((CommonException) error.getSerializableExtra("error_throwable_extra")).getCommonErrorType());
        assertEquals(ActivationState.SECOND_SCAN_VIEW, activity.getPresenter().state);
    }
}
