package app.prefs;

import android.content.SharedPreferences;

/**
 * The SDK's device preferences: the app's private preferences and the device's Android ID they
 * belong to. The account store (AccountRecords.L) holds them.
 */
public final class DevicePreferences {
    public final SharedPreferences preferences;
    public final String androidId;

    public DevicePreferences(SharedPreferences preferences, String androidId) {
        this.preferences = preferences;
        this.androidId = androidId;
    }
}
