package activation2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import decoding.StringDecoder;
import app.error.BaseException;
import app.model2.TransactionRecord;
import app.root.RootDetector;
import app.securestore.SecureStore;
import app.storage2.StoredSession;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import keystore.InMemoryKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitedActivationServiceTest {

    @Test
    public void aNinthLicenceIsRefused() {
        InMemoryKeyStoreProvider.install();
        Application context = RuntimeEnvironment.getApplication();
        ActivationManager manager = new ActivationManager(new ActivationDataStore(new SecureStore(context, "fingerprint")));
        for (int i = 0; i < 8; i++) {
            StoredSession session = new StoredSession();
            session.label = "serial" + i;
            manager.activations.put(session.label, session);
        }
        LimitedActivationService service = new LimitedActivationService(new RootDetector(context), new StringDecoder(context), manager);
        TransactionRecord record = new TransactionRecord();
        record.token = "serial9";

        BaseException result = (BaseException) service.activate(record);

        assertEquals(DorsadexErrorType.MAX_ACCOUNTS_REACHED_ERROR, result.errorType);
    }
}
