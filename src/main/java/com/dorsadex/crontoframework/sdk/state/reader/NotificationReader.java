package com.dorsadex.crontoframework.sdk.state.reader;

import androidx.annotation.Keep;

import com.dorsadex.crontoframework.sdk.internal.core.exception.TransactionException;
import com.dorsadex.crontoframework.sdk.internal.common.exception.ValidationException;
import com.dorsadex.crontoframework.sdk.model.message.Message;
import com.dorsadex.crontoframework.sdk.model.message.NotificationAccount;

import java.util.List;

/**
 * Obtain information related to received notifications.
 */
@Keep
public interface NotificationReader {

    /**
     * Returns the list of notification accounts.
     */
    List<NotificationAccount> getAccountsList() throws TransactionException;

    /**
     * Retrieves the notification id of the cronto notification via a reference number
     * @param accountCode The code of the account of the user (not the notification id)
     * @param number The reference number
     * @return the cronto notification id
     */
    String getCrontoNotificationId(String accountCode, String number, String signature) throws TransactionException, ValidationException;

    /**
     * Get information about a transaction message that was sent as a push message to the device.
     * @param notificationId The id from the notification that was received.
     * @return The message contained in the notification.
     */
    Message getPushTransactionMessage(String notificationId) throws TransactionException, ValidationException;
}
