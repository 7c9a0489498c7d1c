/*
 * Serializable key that supplies a serial and a display text.
 */
package license;

import java.io.Serializable;

public interface LicenseKey extends Serializable {
    String getSerial();
    String getDisplayLicense();
}
