/*
 * License key backed by a StoredSession, whose label becomes the serial. The constructor fails if
 * the label is null. The display text is the session subject, or the label when the subject is
 * null.
 */
package license;

import app.storage2.StoredSession;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationLicenseKey implements LicenseKey {
    public final StoredSession activationLicense;
    public final String licenseNumber;
    /** The same label under the name of the contract removal (DispatchCallable case 1). */
    public final String serialNumber;

    public ActivationLicenseKey(StoredSession activationLicense) {
        Intrinsics.checkNotNullParameter(activationLicense, "activationLicense");
        this.activationLicense = activationLicense;
        String label = this.activationLicense.label;
        Intrinsics.checkNotNull(label);
        this.licenseNumber = label;
        this.serialNumber = label;
    }

    @Override
    public final String getSerial() {
        return this.licenseNumber;
    }

    @Override
    public final String getDisplayLicense() {
        String str = activationLicense.subject;
        return (str != null ? str : this.licenseNumber);
    }
}
