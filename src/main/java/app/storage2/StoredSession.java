package app.storage2;

import java.io.Serializable;
import java.util.Date;

/**
 * A persisted session record. {@link #clear()} drops the wrapped key and the payload.
 */
public final class StoredSession implements Serializable {
    public int index = -1;

    public String keyAlias;
    public byte[] wrappedKey;
    public byte[] payload;

    public String label;
    public String userTitle;
    public String subject;
    public String token;
    public String deviceId;
    public Date createdAt;

    /**
     * Only wrappedKey and payload are nulled; index, keyAlias, token and every other field keep
     * their values.
     */
    public final void clear() {
        wrappedKey = null;
        payload = null;
    }

    /**
     * The dual-mode status calls this before reading keyAlias/deviceId of the pending session;
     * ActivationManager.getPendingActivation has already read them from the store, so there is
     * nothing left to load.
     */
    public final void load() {
    }
}
