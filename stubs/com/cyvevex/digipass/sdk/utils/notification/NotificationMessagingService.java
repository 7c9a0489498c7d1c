package com.cyvevex.digipass.sdk.utils.notification;

import com.cyvevex.digipass.sdk.utils.notification.client.NotificationSDKClient;
import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * Stand-in for the push notification SDK's messaging service (the SDK can't be had): Firebase
 * hands each push message (action com.google.firebase.MESSAGING_EVENT) here, and its data entry
 * "payload" becomes the app's notification.
 */
public class NotificationMessagingService extends FirebaseMessagingService {
    public static final String DATA_PAYLOAD = "payload";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            NotificationSDKClient.onMessage(this, message.getData().get(DATA_PAYLOAD));
        } catch (NotificationSDKClientException e) {
            Timber.e(e);
        }
    }
}
