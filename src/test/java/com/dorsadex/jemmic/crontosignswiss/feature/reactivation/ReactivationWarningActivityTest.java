package com.dorsadex.jemmic.crontosignswiss.feature.reactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.activation3.ActivationManager;
import app.cleanup.ActivationCleaner;
import app.reactivation.ReactivationWarningPresenter;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;

import io.fotoapparat.hardware.CameraDevice;

import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reactivation from the scan screen of an app activated through its own screens: a scanned first
 * activation code of the stored serial warns; Cancel drops the started reactivation; Continue shows
 * the confirmation code (again after a restart), which leads through the second code to the
 * serial's new activation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactivationWarningActivityTest {
    private static final int SERIAL = 0x22;

    @After
    public void tearDown() {
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The screen that from opens, which must be expected, built. */
    private static <T extends Activity> T open(Activity from, Class<T> expected) throws InterruptedException {
        Intent next = Activations.next(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The activated app's scan screen shown the serial's first activation code: the warning. */
    private static ReactivationWarningActivity scanReactivationCode(ActivationManager manager) throws Exception {
        Activations.show(Activations.record(0, SERIAL, new byte[0], null));
        ReactivationWarningActivity warning = open(Robolectric.buildActivity(ScanActivity.class).setup().get(), ReactivationWarningActivity.class);
        assertEquals(manager.getPendingActivation().keyAlias, warning.getIntent().getStringExtra("DEVICE_CODE_EXTRA"));
        return warning;
    }

    @Test
    public void declinedWarningStartsNothingConfirmedOneReactivatesAcrossRestart() throws Exception {
        ActivationManager manager = Activations.activate(SERIAL);
        String serial = manager.activations.firstKey();
        Date activated = new ActivationManager(manager.context).activations.get(serial).createdAt;
        ReactivationWarningActivity warning = scanReactivationCode(manager);
        warning.findViewById(R.id.bt_reactivation_warning_cancel).performClick();
        assertEquals(ScanActivity.class.getName(), Activations.next(warning).getComponent().getClassName());
        assertNull(new ActivationManager(manager.context).pendingActivation);
        assertFalse(((ReactivationWarningPresenter) warning.getPresenter()).reactivator.dataStore.getReactivationFlag());

        warning = scanReactivationCode(manager);
        String deviceCode = manager.getPendingActivation().keyAlias;
        warning.findViewById(R.id.bt_reactivation_warning_continue).performClick();
        open(warning, ReactivationConfirmationCodeActivity.class);

        // restart: the splash's flow router returns to the confirmation code
        Context context = warning.getApplicationContext();
        context.getSharedPreferences("pref_update_preference_id", Context.MODE_PRIVATE).edit().putBoolean("pref_key_is_update_shown", true).commit();
        ReactivationConfirmationCodeActivity confirmation = open(Robolectric.buildActivity(SplashActivity.class).setup().get(), ReactivationConfirmationCodeActivity.class);
        ShadowLooper.idleMainLooper();
        AlertDialog code = (AlertDialog) ((DialogFragment) confirmation.getSupportFragmentManager().findFragmentByTag("REACTIVATION_CONFIRMATION_CODE_FRAGMENT_TAG")).getDialog();
        assertEquals(context.getString(R.string.reactivation_code_message, deviceCode), ((TextView) code.findViewById(android.R.id.message)).getText().toString());

        // Activate: the activation screen at the device code, Continue, the second code, Done
        code.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivationActivity screen = open(confirmation, ActivationActivity.class);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.bt_next).performClick();
        Activations.show(Activations.secondCode(manager, SERIAL, 0));
        Activations.await(screen, activation.ActivationState.SECOND_SCAN_VIEW);
        screen.findViewById(R.id.bt_next).performClick();
        assertEquals(ScanActivity.class.getName(), Activations.next(screen).getComponent().getClassName());

        ActivationManager restarted = new ActivationManager(manager.context);
        assertEquals(ActivationState.ACTIVATED, new ActivationCleaner(restarted).getState());
        assertEquals(Collections.singleton(serial), restarted.activations.keySet());
        assertTrue(restarted.activations.get(serial).createdAt.after(activated));
        assertFalse(((ReactivationWarningPresenter) warning.getPresenter()).reactivator.dataStore.getReactivationFlag());
    }
}
