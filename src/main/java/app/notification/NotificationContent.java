package app.notification;

/**
 * What a push message names: the account (serial number, or the activation id on the second
 * path), the transaction and the signature to fetch it with, and the sequence number the second
 * path sends. The fetch (privanix.BackgroundTask kind 1, app.activation.DispatchCallable type 2)
 * and the screen data (shape.CornerSet) read it.
 */
public class NotificationContent {
    public final String serialNumber;
    public final String transactionId;
    public final String sequenceNumber;
    public final String signature;

    public NotificationContent(String serialNumber, String transactionId, String sequenceNumber, String signature) {
        this.serialNumber = serialNumber;
        this.transactionId = transactionId;
        this.sequenceNumber = sequenceNumber;
        this.signature = signature;
    }
}
