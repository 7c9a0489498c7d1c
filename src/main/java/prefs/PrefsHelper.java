package prefs;

import app.keystore.storage.StorageSession;

/**
 * Flags kept in the secure store. A flag is stored as the text "true" or "false", which is what
 * SecureStore.getBoolean reads back.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putBoolean(StorageSession session, String key, boolean value) {
        session.putString(key, String.valueOf(value));
    }
}
