package license;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both the serial and the display text are the serial number given to the constructor.
 */
public final class SerialLicenseKey implements LicenseKey {
    public final String serialNumber;

    public SerialLicenseKey(String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        this.serialNumber = serialNumber;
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
