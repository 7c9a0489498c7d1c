package com.dorsadex.jemmic.crontosignswiss.feature.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.codec.CryptoCore;
import app.keys.AccountRecord;
import app.keys.AccountRecords;
import app.model.StyledKeyValue;
import app.repository.AppRepository;
import app.service.ServiceKeys;
import app.transaction2.TransactionInfo;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CameraTimeoutException;

import io.fotoapparat.hardware.CameraDevice;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import matrix.MatrixOps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tilemap.CodeImages;

/**
 * The scan job from the app's DI: code images fed to the camera stand-in are decoded by the scan
 * screen and routed by their message type; a damaged code is a decoding error, which the screen
 * passes over until its scan timeout shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    public static final byte[] KENC = bytes(16, 1);
    public static final byte[] KMAC = bytes(32, 2);
    /** The scan timeout and the start of the scan run on this clock (the computation scheduler). */
    private static final TestScheduler CLOCK = new TestScheduler();

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    /** The camera may be used. */
    public static void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    public static void stop() {
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        MatrixOps.clearState();
        RxJavaPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Activates the started app with an account of the signing SDK (id 42), put into the SDK's
     * account store with its keys and saved: nothing in this version of the app creates an SDK
     * account, while its scan, transaction and push paths read them.
     */
    public static AccountRecord activate(byte[] kdres) {
        // the SDK's init (which sets up its account store) runs first
        KoinJavaComponent.get(AppRepository.class);
        AccountRecord account = new AccountRecord();
        account.idUnit = "42";
        account.accountId = CryptoCore.encodeHex("12345678".getBytes());
        account.kenc = CryptoCore.encodeHex(KENC);
        account.kmac = CryptoCore.encodeHex(KMAC);
        account.kdres = CryptoCore.encodeHex(kdres);
        account.keyAlias = CryptoCore.encodeHex(bytes(16, 4));
        AccountRecords.s().x.add(account);
        AccountRecords.s().C();
        return account;
    }

    /** Shows the code's image to the camera and scans it (scan()). */
    public static Intent scan(boolean[] code, boolean damaged) throws Exception {
        System.setProperty(CameraDevice.IMAGE_PROPERTY, CodeImages.write(code, damaged).getPath());
        return scan();
    }

    /** Opens the scan screen as the app does (its scan on the test clock) and returns the screen it opens (else the one its scan timeout opens). */
    public static Intent scan() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> CLOCK);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        for (int i = 0; i < 80; i++) {
            CLOCK.triggerActions();
            ShadowLooper.idleMainLooper();
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                return shadowOf(activity).getNextStartedActivity();
            }
            Thread.sleep(100);
        }
        CLOCK.advanceTimeBy(30, TimeUnit.SECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void codesRouteByTypeAndDamagedCodeEndsInTheScanError() throws Exception {
        activate(bytes(16, 3));
        boolean[] transaction = login(KMAC);

        Intent opened = scan(transaction, false);
        assertEquals(OfflineTransactionActivity.class.getName(), opened.getComponent().getClassName());
        TransactionInfo info = (TransactionInfo) opened.getSerializableExtra("TRANSACTION_EXTRA");
        assertEquals("LOGIN", info.message.text);
        assertEquals("JDOE", ((StyledKeyValue) info.entries.get(0)).value.text);

        // an activation code on an activated app is a reactivation: its device code goes to the warning
        boolean[] activation = CodeImages.sealed(1, 7, 512, new boolean[276], ServiceKeys.getEncryptionKey(1), ServiceKeys.getMacKey(1), (byte) 6);
        opened = scan(activation, false);
        assertEquals(ReactivationWarningActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("DEVICE_CODE_EXTRA").matches("[0-9]+"));
        ReactivationWarningActivity warning = Robolectric.buildActivity(ReactivationWarningActivity.class, opened).setup().get();
        warning.findViewById(R.id.bt_reactivation_warning_continue).performClick();
        assertEquals(ReactivationConfirmationCodeActivity.class.getName(), shadowOf(warning).getNextStartedActivity().getComponent().getClassName());

        opened = scan(transaction, true);
        assertEquals(ErrorActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getSerializableExtra("error_throwable_extra") instanceof CameraTimeoutException);
    }

    /** A login code (LOGIN&USER=JDOE) for the account (id 42), its MAC under kmac. */
    public static boolean[] login(byte[] kmac) throws Exception {
        return CodeImages.sealed(0, 42, 384, CodeImages.text(new boolean[148], 12, "LOGIN&USER=JDOE"), KENC, kmac, (byte) 5);
    }

    public static byte[] bytes(int length, int seed) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (seed * 31 + i * 7);
        }
        return data;
    }
}
