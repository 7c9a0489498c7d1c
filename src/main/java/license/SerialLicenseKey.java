/*
 * License key built from a plain serial string, which serves as both the serial and the display
 * text. The constructor rejects a null serial through checkNotNullParameter, so both getters
 * return the string that was passed in.
 */
package license;

import kotlin.jvm.internal.Intrinsics;

public final class SerialLicenseKey implements LicenseKey {
    public final String serialNumber;
    /** The same serial under the name of the contract removal (DispatchCallable case 1). */
    public final String accountId;

    public SerialLicenseKey(String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        this.serialNumber = serialNumber;
        this.accountId = serialNumber;
    }

    @Override
    public final String getSerial() {
        return this.serialNumber;
    }

    @Override
    public final String getDisplayLicense() {
        return this.serialNumber;
    }
}
