package calls;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexNotificationRegistrationMessage;

import java.util.concurrent.Callable;

import app.push2.PushRegistrationContext;

/**
 * Stand-in for the signing SDK's session call before a registration by activation
 * (app.push2.NotificationRequestBuilder mode 1): the registration must name a stored activation
 * of this app (its serial number); the call then gives the notification identifier that the
 * registration sends. An unknown activation throws IllegalStateException.
 */
public final class SessionCall implements Callable<String> {
    public final PushRegistrationContext session;
    public final DorsadexNotificationRegistrationMessage registrationData;
    public final String notificationId;

    public SessionCall(PushRegistrationContext session, DorsadexNotificationRegistrationMessage registrationData, String notificationId, int kind) {
        this.session = session;
        this.registrationData = registrationData;
        this.notificationId = notificationId;
    }

    @Override
    public String call() {
        if (!session.notifier.database.activations.containsKey(registrationData.getSerialNumber())) {
            throw new IllegalStateException("Unable to find activation for serial number " + registrationData.getSerialNumber());
        }
        return notificationId;
    }
}
