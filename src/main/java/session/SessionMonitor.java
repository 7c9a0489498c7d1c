package session;

import android.content.Context;

import com.cyvevex.digipass.sdk.utils.notification.client.NotificationSDKClient;
import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;

/**
 * Gives the notification identifier of this install, which a push registration sends to the
 * server. One the notification SDK cannot make is the notification id generation error.
 */
public final class SessionMonitor {
    public final Context context;

    public SessionMonitor(Context context) {
        this.context = context;
    }

    public final String getNotificationId() {
        try {
            return NotificationSDKClient.getNotificationId(this.context);
        } catch (NotificationSDKClientException e) {
            throw new CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR);
        }
    }
}
