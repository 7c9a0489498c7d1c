package activation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import activation.NotActivatedHandler;

import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;
import app.cleanup.ActivationCleaner;
import app.error.BaseException;
import app.model2.TransactionRecord;
import app.root.RootDetector;
import app.securestore.SecureStore;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import decoding.StringDecoder;

import keystore.InMemoryKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivationServiceTest {

    /** A first activation record (status 0: signature) in the secure-channel stand-in's format. */
    private static TransactionRecord firstCode() {
        byte[] raw = Activations.record(0, 11 * 7, new byte[0], null);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02X", b));
        }
        return CommonUtils.parseHexInput(hex.toString()).session;
    }

    private static ActivationManager manager(Application context) {
        return new ActivationManager(new ActivationDataStore(new SecureStore(context, "fingerprint")));
    }

    @Test
    public void firstScanGivesDeviceCodeAndStepOneSurvivesRestart() {
        InMemoryKeyStoreProvider.install();
        ShadowBuild.setTags("release-keys");
        Application context = RuntimeEnvironment.getApplication();
        ActivationManager manager = manager(context);
        NotActivatedHandler handler = new NotActivatedHandler(new ActivationService(new RootDetector(context), new StringDecoder(context), manager));

        DorsadexMessage result = handler.handleSignature(firstCode());

        assertTrue(result instanceof ActivationDeviceCodeMessage);
        ActivationManager restarted = manager(context);
        assertNotNull(restarted.pendingActivation);
        assertEquals(ActivationState.ACTIVATION_STEP_1_DEVICE_CODE_RETRIEVED, new ActivationCleaner(restarted).getState());
    }

    @Test
    public void rootedDeviceIsRefusedWithTheRootCode() {
        InMemoryKeyStoreProvider.install();
        ShadowBuild.setTags("test-keys");
        Application context = RuntimeEnvironment.getApplication();
        ActivationManager manager = manager(context);

        BaseException result = (BaseException) new ActivationService(new RootDetector(context), new StringDecoder(context), manager).activate(firstCode());

        assertEquals(Integer.valueOf(-4601), result.errorCode);
        assertEquals(ActivationState.NOT_ACTIVATED, new ActivationCleaner(manager(context)).getState());
    }
}
