package migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.activation3.ActivationManager;
import app.secret.HexSecret;
import app.securestore.SecureStore;
import app.storage2.StoredSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One-time move of the activations an earlier version kept outside the secure store (StorageMigrator
 * runs it once, then clears the legacy storage). Own plain legacy format, as the earlier one is not
 * available: preferences file "legacyActivations" with "count" and, per index i, "id"+i (serial),
 * "sv"+i and "dv"+i (hex of the static and dynamic vectors), "urlIndex"+i and "actDate"+i
 * (yyyy-MM-dd HH:mm:ss). Each record becomes a completed activation of the activation manager,
 * which then writes its activations to the secure store.
 */
public class DataMigrator {
    public final SecureStore secureStore;
    public final ActivationManager manager;
    /** The legacy store's password; the plain legacy format above does not need it. */
    public final String password;
    public final LegacyStorage legacyStorage;

    public DataMigrator(SecureStore secureStore, Context context, String password, ActivationManager manager) {
        this.secureStore = secureStore;
        this.password = password;
        this.manager = manager;
        this.legacyStorage = new LegacyStorage(context.getSharedPreferences("legacyActivations", 0));
    }

    public void migrate() {
        SharedPreferences legacy = legacyStorage.preferences;
        int count = legacy.getInt("count", 0);
        for (int index = 0; index < count; index++) {
            String serial = legacy.getString("id" + index, null);
            String staticVector = legacy.getString("sv" + index, null);
            String dynamicVector = legacy.getString("dv" + index, null);
            if (serial == null || staticVector == null || dynamicVector == null) {
                continue;
            }
            StoredSession session = new StoredSession();
            session.label = serial;
            session.wrappedKey = HexSecret.decodeHex(staticVector);
            session.payload = HexSecret.decodeHex(dynamicVector);
            session.index = legacy.getInt("urlIndex" + index, -1);
            try {
                session.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        .parse(legacy.getString("actDate" + index, ""));
            } catch (ParseException e) {
                session.createdAt = new java.util.Date();
            }
            manager.activations.put(serial, session);
        }
        if (count > 0) {
            manager.saveActivations();
        }
    }

    /** The legacy preferences; clear() drops them once migrated. */
    public static final class LegacyStorage {
        public final SharedPreferences preferences;

        public LegacyStorage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void clear() {
            preferences.edit().clear().commit();
        }
    }
}
