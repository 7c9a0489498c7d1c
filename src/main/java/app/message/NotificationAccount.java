/*
 * Holds the identifiers of a notification account: a URL index, a serial number and a hex serial
 * number, with value equality over all three fields.
 */
package app.message;

import app.util.CurrencyCodes;

public final class NotificationAccount {

    public final String serialNumber;
    public final String hexSerialNumber;
    public final int urlIndex;

    public NotificationAccount(int urlIndex, String serialNumber, String hexSerialNumber) {
        this.serialNumber = serialNumber;
        this.hexSerialNumber = hexSerialNumber;
        this.urlIndex = urlIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NotificationAccount) {
            NotificationAccount notificationAccount = (NotificationAccount) o;
            // String.equals is called on this object's fields, so serialNumber and hexSerialNumber
            // must be non-null for the comparison to run.
            if (this.serialNumber.equals(notificationAccount.serialNumber) && this.hexSerialNumber.equals(notificationAccount.hexSerialNumber) && this.urlIndex == notificationAccount.urlIndex) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The serial number is hashed first, the hex serial number is folded in through
        // CurrencyCodes.combineHash, the URL index is added and the sum is multiplied by 31.
        // Because equals compares the same three fields, equal accounts hash alike.
        return (Integer.hashCode(this.urlIndex) + CurrencyCodes.combineHash(this.hexSerialNumber, (this.serialNumber.hashCode() * 31), 31)) * 31;
    }

    @Override
    public final String toString() {
        return "NotificationAccount(serialNumber=" + this.serialNumber + ", hexSerialNumber=" + this.hexSerialNumber + ", urlIndex=" + this.urlIndex + ", initialVector=)";
    }

}
