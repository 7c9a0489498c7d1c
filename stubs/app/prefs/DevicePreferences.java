package app.prefs;

import android.content.SharedPreferences;

/**
 * The SDK's device preferences: the app's private preferences (for the device whose Android ID
 * the SDK init passes). The account store (AccountRecords.L) holds them.
 */
public final class DevicePreferences {
    public final SharedPreferences preferences;

    public DevicePreferences(SharedPreferences preferences, String androidId) {
        this.preferences = preferences;
    }
}
