package prefs;

import app.keystore.storage.StorageException;
import app.keystore.storage.StorageSession;

/**
 * Flags kept in the secure store. A flag is stored as the text "true" or "false", which is what
 * SecureStore.getBoolean reads back.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putBoolean(StorageSession session, String key, boolean value) {
        try {
            session.putString(key, String.valueOf(value));
        } catch (StorageException e) {
            // Passed on unchanged, as the store's own callers see it.
            throw PrefsHelper.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
