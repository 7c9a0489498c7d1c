package activation2;

import static org.junit.Assert.assertEquals;

import app.activation3.ActivationManager;
import app.error.BaseException;
import app.model2.TransactionRecord;
import app.storage2.StoredSession;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitedActivationServiceTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aNinthLicenceIsRefused() {
        ActivationManager manager = KoinJavaComponent.get(ActivationManager.class);
        for (int i = 0; i < 8; i++) {
            StoredSession session = new StoredSession();
            session.label = "serial" + i;
            manager.activations.put(session.label, session);
        }
        LimitedActivationService service = KoinJavaComponent.get(LimitedActivationService.class);
        TransactionRecord record = new TransactionRecord();
        record.token = "serial9";

        BaseException result = (BaseException) service.activate(record);

        assertEquals(DorsadexErrorType.MAX_ACCOUNTS_REACHED_ERROR, result.errorType);
    }
}
