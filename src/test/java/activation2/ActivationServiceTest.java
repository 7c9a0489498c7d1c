package activation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import activation.NotActivatedHandler;

import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.cleanup.ActivationCleaner;
import app.codec.CryptoCore;
import app.error.BaseException;
import app.model2.TransactionRecord;
import app.root.RootDetector;
import app.securestore.SecureStore;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import util.CommonUtils;

/** The first activation scan on the app's DI; the root check (RootDetector: 1 clean, 2 rooted) refuses a rooted device. */
@RunWith(RobolectricTestRunner.class)
public class ActivationServiceTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A first activation record (status 0: signature) in the secure-channel stand-in's format. */
    private static TransactionRecord firstCode() {
        return CommonUtils.parseHexInput(CryptoCore.encodeHex(Activations.record(0, 11 * 7, new byte[0], null))).session;
    }

    /** The app restarted: a new manager on a newly opened store of the same files. */
    private static ActivationManager restarted(ActivationManager manager) {
        SecureStore store = manager.context.storage;
        return new ActivationManager(new ActivationDataStore(new SecureStore(store.context, store.fingerprint)));
    }

    @Test
    public void firstScanGivesDeviceCodeAndStepOneSurvivesRestart() throws Exception {
        ShadowBuild.setTags("release-keys");
        RootDetector rootDetector = KoinJavaComponent.get(RootDetector.class);
        assertEquals(1, rootDetector.checkRoot());
        ActivationManager manager = KoinJavaComponent.get(ActivationManager.class);
        NotActivatedHandler handler = KoinJavaComponent.get(NotActivatedHandler.class);

        DorsadexMessage result = handler.handleSignature(firstCode());

        assertTrue(result instanceof ActivationDeviceCodeMessage);
        ActivationManager restarted = restarted(manager);
        assertNotNull(restarted.pendingActivation);
        assertEquals(ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED, new ActivationCleaner(restarted).getState());
    }

    @Test
    public void rootedDeviceIsRefusedWithTheRootCode() throws Exception {
        ShadowBuild.setTags("test-keys");
        RootDetector rootDetector = KoinJavaComponent.get(RootDetector.class);
        assertEquals(2, rootDetector.checkRoot());
        ActivationManager manager = KoinJavaComponent.get(ActivationManager.class);
        ActivationService service = KoinJavaComponent.get(ActivationService.class);

        BaseException result = (BaseException) service.activate(firstCode());

        assertEquals(Integer.valueOf(-4601), result.errorCode);
        assertEquals(ActivationState.NOT_ACTIVATED, new ActivationCleaner(restarted(manager)).getState());
    }
}
