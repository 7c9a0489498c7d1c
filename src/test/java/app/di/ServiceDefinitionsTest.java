package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.activation.StepChecker;
import app.activation3.ActivationManager;
import app.dualmode.DualModeStatus;
import app.reactive.FieldArithmetic;
import app.storage2.StoredSession;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.ApplicationStateProvider;

/** The SDK init (kind 1) that the dual-mode queries and the scanner rest on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDefinitionsTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void sdkInitOpensTheStoreAndLoadsTheStateOfTheStoredActivations() {
        DualModeStatus status = KoinJavaComponent.get(DualModeStatus.class);
        assertTrue(FieldArithmetic.dataStoreReady);
        assertEquals(DualModeAppState.NOT_ACTIVATED, status.getActivationState());
        assertEquals(ApplicationState.NOT_ACTIVATED, StepChecker.currentStep);

        StoredSession session = new StoredSession();
        session.label = "0123456789";
        session.wrappedKey = new byte[16];
        session.payload = new byte[16];
        session.createdAt = new Date();
        session.index = 0;
        ActivationManager manager = KoinJavaComponent.get(ActivationManager.class);
        manager.activations.put(session.label, session);
        manager.saveActivations();

        // A new process: the statics start over and the app starts again on the same files.
        GlobalContext.INSTANCE.stopKoin();
        FieldArithmetic.dataStoreReady = false;
        StepChecker.currentStep = ApplicationState.NOT_ACTIVATED;
        ApplicationStateProvider.applicationState = ApplicationState.NOT_ACTIVATED;
        RuntimeEnvironment.getApplication().onCreate();

        KoinJavaComponent.get(DualModeStatus.class);
        assertEquals(ApplicationState.ACTIVATED, StepChecker.currentStep);
        assertEquals(ApplicationState.ACTIVATED, ApplicationStateProvider.applicationState);
    }
}
