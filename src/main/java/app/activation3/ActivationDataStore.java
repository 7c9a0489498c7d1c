/*
 * Stores numbered activation slots in a SecureStore. Each slot is a family of keys built from a
 * prefix and the slot index: id, activationUserTitle, sv, dv, actDate and urlIndex. saveActivation
 * writes a slot from a StoredSession, loadSignature copies a slot's two byte arrays back into a
 * session, and clearActivationData deletes slots. The separate "count" entry, a decimal string,
 * tells callers how many activations exist.
 */
package app.activation3;

import android.text.format.DateFormat;

import app.keystore.storage.StorageSession;
import app.securestore.SecureStore;
import app.storage2.StoredSession;
import kotlin.jvm.internal.Intrinsics;
import app.util.CurrencyCodes;

public final class ActivationDataStore {
    public final SecureStore storage;

    public ActivationDataStore(SecureStore storage) {
        this.storage = storage;
    }

    public final void clearActivationData() {
        // Only slots 0 through 7 and these five key families are removed; the count and urlIndex
        // entries are left as they are.
        for (int i = 0; i < 8; i++) {
            removeKey("id" + i);
            removeKey("activationUserTitle" + i);
            removeKey("sv" + i);
            removeKey("dv" + i);
            removeKey("actDate" + i);
        }
    }

    public final int getCount() {
        StorageSession store = this.storage.openStore();
        // A missing count means zero. A stored value that is not a decimal integer makes parseInt
        // throw NumberFormatException.
        if (store.containsKey("count")) {
            return Integer.parseInt(store.getString("count"));
        }
        return 0;
    }

    public final String getStoredValue(String str) {
        SecureStore secureStore = this.storage;
        if (secureStore.contains(str)) {
            return secureStore.getString(str);
        }
        return null;
    }

    public final boolean hasActivations() {
        return this.storage.contains("count") && getCount() > 0;
    }

    public final void loadSignature(StoredSession session, int index) {
        String index2 = "sv" + index;
        SecureStore secureStore = this.storage;
        session.wrappedKey = secureStore.getBytes(index2);
        session.payload = secureStore.getBytes("dv" + index);
    }

    public final void removeKey(String str) {
        SecureStore store = this.storage;
        if (store.contains(str)) {
            store.openStore().remove(str);
        }
    }

    public final void saveActivation(StoredSession session, int index) {
        String label = CurrencyCodes.withValue(index, "id");
        String label2 = session.label;
        // label, wrappedKey and payload are required, and checkNotNull throws on null. Because
        // writes happen in order, a null wrappedKey leaves the id and title entries already
        // written.
        Intrinsics.checkNotNull(label2);
        SecureStore store = this.storage;
        store.putString(label, label2);
        String userTitle = session.userTitle;
        // A null title writes nothing, so any title saved earlier under this index stays.
        if (userTitle != null) {
            store.putString("activationUserTitle" + index, userTitle);
        }
        String signatureKey = CurrencyCodes.withValue(index, "sv");
        byte[] wrappedKey = session.wrappedKey;
        Intrinsics.checkNotNull(wrappedKey);
        store.putBytes(signatureKey, wrappedKey);
        String payloadKey = "dv" + index;
        byte[] payload = session.payload;
        Intrinsics.checkNotNull(payload);
        store.putBytes(payloadKey, payload);
        // The timestamp is stored as text in year-month-day hour:minute:second form with a 24-hour
        // clock.
        String formattedDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", session.createdAt).toString();
        store.putString(CurrencyCodes.withValue(index, "actDate"), formattedDate);
        // session.index is stored as its decimal string.
        store.putString("urlIndex" + index, String.valueOf(session.index));
    }
}
