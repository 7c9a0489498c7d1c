package keystore;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registers the keystore stand-in (stubs/keystore) before any test runs, as the platform has its
 * "AndroidKeyStore" before the app starts; Robolectric has none.
 */
public class KeyStoreInstaller extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        InMemoryKeyStoreProvider.install();
    }
}
