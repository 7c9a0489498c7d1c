/*
 * Secure store whose only difference from its base is the storage name it reports; context and
 * password pass straight to the base.
 */
package app.storage;

import android.content.Context;

import app.securestore.SecureStore;

public final class JemmicStorage extends SecureStore {
    public JemmicStorage(Context context, String storePassword) {
        super(context, storePassword);
    }

    @Override
    public final String getStoreName() {
        return "appJemmicStorage";
    }
}
