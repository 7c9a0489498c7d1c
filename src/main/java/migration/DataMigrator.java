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
 * "sv"+i and "dv"+i (hex of the static and dynamic vectors), "urlIndex"+i, "migrationUrlIndex"+i
 * and "actDate"+i (yyyy-MM-dd HH:mm:ss). Each record is read into a MigrationKeys and becomes a
 * completed activation of the activation manager, which then writes its activations to the secure
 * store; the record's migrationUrlIndex has no place in an activation.
 */
public class DataMigrator {
    public final ActivationManager manager;
    public final LegacyStorage legacyStorage;

    /** The secure store and the legacy store's password are not needed by the plain legacy format above. */
    public DataMigrator(SecureStore secureStore, Context context, String password, ActivationManager manager) {
        this.manager = manager;
        this.legacyStorage = new LegacyStorage(context.getSharedPreferences("legacyActivations", 0));
    }

    public void migrate() {
        int count = legacyStorage.preferences.getInt("count", 0);
        for (int index = 0; index < count; index++) {
            MigrationKeys keys = legacyStorage.read(index);
            if (keys == null) {
                continue;
            }
            StoredSession session = new StoredSession();
            session.label = keys.activationId;
            session.wrappedKey = HexSecret.decodeHex(keys.staticVector);
            session.payload = HexSecret.decodeHex(keys.dynamicVector);
            session.index = Integer.parseInt(keys.urlIndex);
            try {
                session.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        .parse(keys.actDate);
            } catch (ParseException e) {
                session.createdAt = new java.util.Date();
            }
            manager.activations.put(keys.activationId, session);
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

        /** The record at index, or null when its serial or a vector is missing. */
        public MigrationKeys read(int index) {
            String serial = preferences.getString("id" + index, null);
            String staticVector = preferences.getString("sv" + index, null);
            String dynamicVector = preferences.getString("dv" + index, null);
            if (serial == null || staticVector == null || dynamicVector == null) {
                return null;
            }
            return new MigrationKeys(serial, staticVector, dynamicVector,
                    String.valueOf(preferences.getInt("urlIndex" + index, -1)),
                    String.valueOf(preferences.getInt("migrationUrlIndex" + index, -1)),
                    preferences.getString("actDate" + index, ""));
        }

        public void clear() {
            preferences.edit().clear().commit();
        }
    }
}
