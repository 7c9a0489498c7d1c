package app.securestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.keystore.storage.StorageException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureStoreTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void persistedValuesReadBackInANewStore() {
        SecureStore store = new SecureStore(context, "fingerprint");
        store.putString("idact", "serial1");
        store.putBytes("svact", new byte[]{1, 2, 3});
        store.openStore().persist(context, "fingerprint");

        SecureStore reopened = new SecureStore(context, "fingerprint");
        assertEquals("serial1", reopened.getString("idact"));
        assertArrayEquals(new byte[]{1, 2, 3}, reopened.getBytes("svact"));
        assertFalse(reopened.getBoolean("reactivation"));
    }

    @Test
    public void wrongSecretOrBadKeyIsRefused() {
        SecureStore store = new SecureStore(context, "fingerprint");
        store.putString("count", "1");
        store.openStore().persist(context, "fingerprint");
        try {
            new SecureStore(context, "other").openStore();
            fail();
        } catch (Throwable e) {
            assertTrue(e instanceof StorageException);
        }
        try {
            store.putString("bad key!", "x");
            fail();
        } catch (Throwable e) {
            assertEquals(-4310, ((StorageException) e).code);
        }
    }
}
