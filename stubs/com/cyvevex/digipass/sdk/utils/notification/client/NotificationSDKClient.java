package com.cyvevex.digipass.sdk.utils.notification.client;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;

import java.util.List;
import java.util.UUID;

import app.notifyconfig.NotificationConfig;

/**
 * Stand-in for the push notification SDK (it can't be had). It gives this install's notification
 * identifier (made once, kept in the app's preferences) and turns a push message's payload into
 * the notification whose intent opens the app's notification screen with the SDK's extras
 * VASCO_PAYLOAD and FOREGROUND_NOTIFICATION (read by notification/NotificationPayload).
 */
public final class NotificationSDKClient {
    public static final String EXTRA_PAYLOAD = "com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD";
    public static final String EXTRA_FOREGROUND = "com.cyvevex.digipass.sdk.utils.notification.FOREGROUND_NOTIFICATION";
    private static final String PREFERENCES = "notification_sdk";
    private static final String KEY_ID = "notification_id";
    private static final String SCREEN = "com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity";
    private static final String SCREEN_IN_FRONT = "com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationTransparentActivity";

    private NotificationSDKClient() {
    }

    /** The identifier under which the push server reaches this install. */
    public static String getNotificationId(Context context) throws NotificationSDKClientException {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String id = preferences.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(KEY_ID, id).apply();
            }
            return id;
        } catch (RuntimeException e) {
            throw new NotificationSDKClientException(-5456, e);
        }
    }

    /**
     * Shows a push message: posts a notification for it; when the app is in front and the
     * settings say so, opens the in-front screen at once.
     */
    public static void onMessage(Context context, String payload) throws NotificationSDKClientException {
        if (payload == null || payload.isEmpty()) {
            throw new NotificationSDKClientException(-5455, null);
        }
        NotificationConfig config;
        try {
            config = NotificationConfig.getInstance(context);
        } catch (Exception e) {
            throw new NotificationSDKClientException(-5459, e);
        }
        boolean foreground = isInForeground(context);
        Intent intent = new Intent().setClassName(context, foreground ? SCREEN_IN_FRONT : SCREEN)
                .putExtra(EXTRA_PAYLOAD, payload)
                .putExtra(EXTRA_FOREGROUND, foreground)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (foreground && config.openInForeground) {
            context.startActivity(intent);
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String channelId = config.channelName;
        NotificationChannel channel = new NotificationChannel(channelId, config.channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(config.channelDescription);
        manager.createNotificationChannel(channel);
        int id = payload.hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(config.iconRes)
                .setColor(config.iconBackgroundColor)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    private static boolean isInForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (context.getPackageName().equals(info.processName)) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
