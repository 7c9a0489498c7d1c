package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cyvevex.digipass.sdk.utils.notification.client.NotificationSDKClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A push message reaches the app as a notification whose intent NotificationPayload reads.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationPayloadTest {

    @Test
    public void postedPushOpensNotificationScreenWithItsPayload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app is in the background
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        NotificationSDKClient.onMessage(app, "2AB1234");
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity", intent.getComponent().getClassName());

        NotificationPayload payload = new NotificationPayload(null, intent);
        assertEquals("2AB1234", payload.payload);
        assertFalse(payload.foreground);

        // content cached by SplashNotificationActivity wins over the notification's own extra
        intent.putExtra("TAG_CACHED_NOTIFICATION_CONTENT", "1XY");
        assertEquals("1XY", new NotificationPayload(null, intent).payload);
    }
}
