package datastore;

import android.content.SharedPreferences;

import app.activation3.ActivationDataStore;
import app.securestore.SecureStore;

/**
 * The activation keys of the secure store as the dual-mode classes read them: remove a key,
 * commit the store, and the app's plain preferences of the same name.
 */
public final class KeyValueStore {
    public final ActivationDataStore dataStore;
    public final SharedPreferences preferences;

    public KeyValueStore(ActivationDataStore dataStore) {
        this.dataStore = dataStore;
        SecureStore storage = dataStore.storage;
        this.preferences = storage.context.getSharedPreferences(storage.getStoreName() + "Preferences", 0);
    }

    public void remove(String key) {
        dataStore.removeKey(key);
    }

    public void commit() {
        SecureStore storage = dataStore.storage;
        storage.openStore().persist(storage.context, storage.fingerprint);
    }
}
