/*
 * Holds the app's shared preferences file pref_update_preference_id, opened once in the
 * constructor in private mode (0).
 */
package app.updateprefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class UpdatePrefs {
    public static final String UPDATE_PREFERENCES_FILENAME = "pref_update_preference_id";
    public final SharedPreferences preferences;

    public UpdatePrefs(Context context) {
        this.preferences = context.getSharedPreferences(UPDATE_PREFERENCES_FILENAME, 0);
    }
}
