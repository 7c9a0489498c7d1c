package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.pushregistration.PushRegistrationSuccessActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activation.FactoryLambda;
import app.activation.ScanPresenter;
import app.keys.AccountRecord;
import app.keys.AccountRecords;
import app.message.NotificationRegistrationMessage;
import app.secret.HexSecret;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import pushserver.PushServer;

// Job: a scanned registration code registers this install with the bank's push server.
@RunWith(RobolectricTestRunner.class)
public class NotificationMapperTest {
    private PushServer server;
    private AccountRecord account;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new PushServer();
        System.setProperty("push.server", server.url());
    }

    @After
    public void tearDown() {
        AccountRecords.s().x.remove(account);
        server.stop();
        System.clearProperty("push.server");
        GlobalContext.INSTANCE.stopKoin();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void registrationCodeRegistersTheEncryptedIdentifier() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        account = new AccountRecord();
        account.pdid = "0123456789";
        account.kdenc = "303132333435363738393a3b3c3d3e3f";
        AccountRecords.s().x.add(account);
        String serial = account.maskedPdid();
        String hexSerial = HexSecret.encodeToString(serial.getBytes());
        String iv = "000102030405060708090a0b0c0d0e0f";

        new FactoryLambda((ScanPresenter) scan.getPresenter(), 1, new NotificationRegistrationMessage(310, serial, hexSerial, iv)).invoke();

        Map<String, String> registration = server.registrations().get(0);
        assertEquals(hexSerial, registration.get("accountID"));
        assertEquals(iv, registration.get("initialVector"));
        // the box: hex of the EAX ciphertext of " " + this install's identifier (32) and an 8-byte tag
        String box = registration.get("xVascoNotificationID");
        assertTrue(box, box.matches("[0-9a-f]{82}"));
        assertFalse(box.startsWith(iv));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(PushRegistrationSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
