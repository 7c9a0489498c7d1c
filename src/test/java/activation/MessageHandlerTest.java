package activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.error.BaseException;
import app.model2.TransactionRecord;
import app.securestore.SecureStore;
import app.storage2.StoredSession;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.PreProcessedTransactionMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageHandlerTest {

    @Test
    public void activatedStateReactivatesKnownSerialsOnly() {
        ActivationManager manager = new ActivationManager(new ActivationDataStore(new SecureStore(RuntimeEnvironment.getApplication(), "fingerprint")));
        StoredSession session = new StoredSession();
        session.label = "serial1";
        manager.activations.put("serial1", session);
        ActivatedHandler handler = new ActivatedHandler(null, manager);
        TransactionRecord record = new TransactionRecord();

        record.token = "serial1";
        assertTrue(handler.handleReactivation(record) instanceof PreProcessedTransactionMessage);
        record.token = "other";
        assertEquals(DorsadexErrorType.INCORRECT_USER_ID_ERROR, ((BaseException) handler.handleReactivation(record)).errorType);
        assertEquals(DorsadexErrorType.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, ((BaseException) handler.handleLicenseScan(record)).errorType);
        assertEquals(DorsadexErrorType.SHOULD_SCAN_LICENSE_ACTIVATION_ERROR, ((BaseException) new NotActivatedHandler(null).handleLicenseScan(record)).errorType);
    }
}
