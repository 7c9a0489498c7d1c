package app.permissions;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app may post notifications; ScanPresenter asks it before a push registration.
 */
public final class NotificationsManager {
    public final NotificationManagerCompat source;

    public NotificationsManager(Context context) {
        this.source = NotificationManagerCompat.from(context);
    }
}
