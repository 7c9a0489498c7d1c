package parsed;

import app.notification.NotificationContent;

/** The push message content as app.push.TransactionQueryMapper casts it (a NotificationContent). */
public class ParsedResponse extends NotificationContent {
    public ParsedResponse(String serialNumber, String transactionId, String sequenceNumber, String signature) {
        super(serialNumber, transactionId, sequenceNumber, signature);
    }
}
