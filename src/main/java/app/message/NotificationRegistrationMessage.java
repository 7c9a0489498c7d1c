/*
 * A message holding the data for a notification registration: a URL index, a serial number, a hex
 * serial number and an initial vector. Equality and hashing cover all four fields, while content()
 * always returns an empty string.
 */
package app.message;

import app.util.CurrencyCodes;

public final class NotificationRegistrationMessage implements Message2 {
    public final String initialVector;
    public final String serialNumber;
    public final String hexSerialNumber;
    public final int urlIndex;

    public NotificationRegistrationMessage(int urlIndex, String serialNumber, String hexSerialNumber, String initialVector) {
        this.serialNumber = serialNumber;
        this.hexSerialNumber = hexSerialNumber;
        this.urlIndex = urlIndex;
        this.initialVector = initialVector;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NotificationRegistrationMessage) {
            NotificationRegistrationMessage notificationRegistrationMessage = (NotificationRegistrationMessage) o;
            // All four fields must match. serialNumber, hexSerialNumber and initialVector are
            // dereferenced on this side, so they must be non-null for the comparison to run.
            if (this.serialNumber.equals(notificationRegistrationMessage.serialNumber) && this.hexSerialNumber.equals(notificationRegistrationMessage.hexSerialNumber) && this.urlIndex == notificationRegistrationMessage.urlIndex && this.initialVector.equals(notificationRegistrationMessage.initialVector)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This repeats NotificationAccount's hash chain (serial, hex serial, URL index, times 31)
        // and then folds in the initial vector through CurrencyCodes.combineHash, so the hash
        // stays consistent with the four-field equals.
        return CurrencyCodes.combineHash(this.initialVector, ((Integer.hashCode(this.urlIndex) + CurrencyCodes.combineHash(this.hexSerialNumber, (this.serialNumber.hashCode() * 31), 31)) * 31), 31);
    }

    @Override
    public final String content() {
        return "";
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NotificationRegistrationMessage(serialNumber=");
        sb2.append(this.serialNumber);
        sb2.append(", hexSerialNumber=");
        sb2.append(this.hexSerialNumber);
        sb2.append(", urlIndex=");
        sb2.append(this.urlIndex);
        sb2.append(", initialVector=");
        // The initial vector and the closing text go through CurrencyCodes.appendAndBuild, whose
        // result is the returned string.
        return CurrencyCodes.appendAndBuild(sb2, this.initialVector, ", signature=)");
    }

}
