/*
 * Wraps an encrypted StorageSession that is opened lazily under the store name and fingerprint,
 * and offers typed get and put calls on it. Every accessor goes through openStore. On first use it
 * starts the open, blocks the calling thread until the result is delivered, and then caches the
 * session in store for later calls. getBytes reads the session's maps directly: it rejects keys
 * held as strings and decrypts byte entries with the session's data key. Failures surface as
 * StorageException codes, rethrown without being declared.
 */
package app.securestore;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import app.callback.AsyncResultHandler;
import app.keystore.storage.SecureStorage;
import app.keystore.storage.StorageException;
import app.keystore.storage.StorageSession;
import app.reactive.FieldArithmetic;

import securestorage.StorageKeyValidator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.EncryptedValue;

public class SecureStore {
    public final Context context;
    public final String fingerprint;
    /**
     * Null until the first openStore call; after that it is reused and never reopened.
     */
    public StorageSession store;

    public SecureStore(Context context, String fingerprint) {
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        this.fingerprint = fingerprint;
        this.context = context;
    }

    // Opens the storage once and blocks until the asynchronous open has delivered the session.
    public final StorageSession openStore() {
        try {
            if (this.store == null) {
                String storeName = getStoreName();
                String fingerprint = this.fingerprint;
                Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
                // The latch and resultHolder are handed to the handler. After await, resultHolder
                // must hold the session, or checkNotNull throws.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                Ref.ObjectRef resultHolder = new Ref.ObjectRef();
                SecureStorage.save(storeName, fingerprint, this.context, new AsyncResultHandler(resultHolder, countDownLatch, 1));
                // Blocks with no timeout until the latch count reaches zero.
                countDownLatch.await();
                Object obj = resultHolder.element;
                Intrinsics.checkNotNull(obj);
                this.store = (StorageSession) obj;
            }
            StorageSession storageSession = this.store;
            Intrinsics.checkNotNull(storageSession);
            return storageSession;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** openStore under the name StorageMigrator uses. */
    public final StorageSession openSession() {
        return openStore();
    }

    public final boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return openStore().containsKey(key);
    }

    /**
     * A missing key gives false. A stored value goes through Boolean.parseBoolean, so only "true",
     * ignoring case, yields true.
     */
    public final boolean getBoolean(String key) {
        StorageSession openStore = openStore();
        if (openStore.containsKey(key)) {
            return Boolean.parseBoolean(openStore.getString(key));
        }
        return false;
    }

    /**
     * The order of checks matters. A key stored as a string fails with -4315 before the byte map
     * is looked at, and a key in neither map gives -4311. Other exceptions, such as one from
     * decryption, are wrapped as -4300 with their cause, while a StorageException passes through
     * unchanged.
     */
    public final byte[] getBytes(String key) {
        try {
            Intrinsics.checkNotNullParameter(key, "key");
            StorageSession openStore = openStore();
            try {
                // The key is validated before either map is looked up.
                StorageKeyValidator.validateKey(key);
                if (openStore.maps.stringsMap.containsKey(key)) {
                    throw new StorageException(-4315, (Throwable) null);
                }
                if (openStore.maps.bytesMap.containsKey(key)) {
                    EncryptedValue storedValue = (EncryptedValue) openStore.maps.bytesMap.get(key);
                    byte[] dataEncryptionKey = openStore.dataEncryptionKey;
                    if (dataEncryptionKey != null) {
                        return FieldArithmetic.decryptValue(storedValue, dataEncryptionKey);
                    }
                    // A null data key raises Kotlin's uninitialized-property exception; the throw
                    // null after it is never reached, because that call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("dataEncryptionKey");
                    throw null;
                }
                throw new StorageException(-4311, (Throwable) null);
            } catch (StorageException e) {
                throw e;
            } catch (Exception e) {
                throw new StorageException(-4300, e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Not final, so a subclass can name a different store; openStore reads it only on the first
     * open.
     */
    public String getStoreName() {
        return "jemmicStorage";
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return openStore().getString(key);
    }

    public final void putBytes(String key, byte[] value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        openStore().putBytes(key, value);
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        openStore().putString(key, value);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Lets the getBytes and openStore failures out unchanged, without a throws clause.
        throw (T) thrown;
    }
}
