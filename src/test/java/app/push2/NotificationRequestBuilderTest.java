package app.push2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import app.activation3.ActivationManager;
import app.storage2.StoredSession;

import com.cyvevex.digipass.sdk.utils.notification.client.NotificationSDKClient;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.pushregistration.PushRegistrationSuccessActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.update.UpdateActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

import io.fotoapparat.hardware.CameraDevice;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import pushserver.PushServer;

/**
 * Push registration from the scan screen of an activated app: a registration code (a secure-channel
 * message of the activation, push URL index 310) is scanned, the app registers this install's
 * notification id for the activation with the bank's server, and the success screen opens; an
 * unreachable server is the connectivity error.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRequestBuilderTest {
    private PushServer server;

    /** The app's setting for the tests of the push jobs: a released build, its permissions granted, the bank's server started. */
    public static PushServer startServer() throws Exception {
        ShadowBuild.setTags("release-keys");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        PushServer server = new PushServer();
        System.setProperty("push.server", server.url());
        return server;
    }

    public static void stopServer(PushServer server) {
        server.stop();
        System.clearProperty("push.server");
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        stopServer(server);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The registration code of the activation: "10", "00" at its fourth byte, then push URL index 310. */
    private static byte[] registrationCode(String serial) {
        return Activations.signed(serial, new byte[] {0x10, 0, 0, 0, 0, 0, 0x01, 0x36});
    }

    /** The app's start: the splash screen opens the update screen (shown once), which is left. */
    private static void startApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activations.until(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent update = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Starts and activates the app, registers it through a scanned registration code; returns the activation's serial number. */
    public static String register() throws Exception {
        startApp();
        String serial = Activations.activate(1).activations.firstKey();
        scan(registrationCode(serial));
        return serial;
    }

    /** Scans the record's image on the scan screen; returns the screen it opens. */
    private static Intent scan(byte[] record) throws Exception {
        Activations.show(record);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Activations.next(Robolectric.buildActivity(ScanActivity.class).setup().get());
    }

    @Test
    public void scannedRegistrationCodeRegistersTheActivation() throws Exception {
        startApp();
        ActivationManager manager = Activations.activate(1);
        StoredSession activation = manager.activations.get(manager.activations.firstKey());

        Intent next = scan(registrationCode(activation.label));

        assertEquals(PushRegistrationSuccessActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> registration = server.registrations().get(0);
        assertEquals(activation.label, registration.get("serialNumber"));
        assertEquals(NotificationSDKClient.getNotificationId(RuntimeEnvironment.getApplication()), registration.get("xVascoNotificationID"));
        assertEquals(310, manager.activations.get(activation.label).index);

        server.stop();
        Intent error = scan(registrationCode(activation.label));
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR, ((CommonException) error.getSerializableExtra("error_throwable_extra")).getCommonErrorType());
    }
}
