package app.repository;

import android.content.Context;

import app.activation.StepChecker;
import app.activation3.ActivationManager;
import app.cronto.CryptoConsumer;
import app.dispatch.Dispatcher;
import app.keys.AccountRecords;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

import provider.ApplicationStateProvider;

import threading.ThreadChecker;

/**
 * The SDK's initialised state as one singleton: ServiceDefinitions kind 1 sets up the data store
 * (context, device preferences, device info) when it builds it, and the dual-mode classes take it
 * as their ThreadChecker, whose checkInitialized() tells whether that set-up has run.
 */
public final class AppRepository extends ThreadChecker {
    /** The application context the SDK works in, set by ServiceDefinitions kind 1. */
    public static Context context;

    /** The app's activation store the SDK state is loaded from (loadState). */
    public static ActivationManager manager;

    /** The SDK's dispatcher, set up by ServiceDefinitions kind 1. */
    public static Dispatcher createDispatcher() {
        return CryptoConsumer.dispatcher;
    }

    /**
     * Loads the SDK state from the stored activations (at the SDK init, and again each time the
     * activation manager or the SDK's account store saves): at step 1 while the SDK's account store
     * holds a started activation, activated when any activation is stored (the app's store or the
     * SDK's account list), else not activated. Both the scanner's gate (StepChecker) and the
     * dual-mode status (ApplicationStateProvider) read it.
     */
    public static void loadState(ActivationManager manager) {
        AppRepository.manager = manager;
        AccountRecords accounts = AccountRecords.s();
        ApplicationState state;
        if (accounts.C != null) {
            state = ApplicationState.ACTIVATION_STEP_1_COMPLETED;
        } else if (!manager.activations.isEmpty() || !accounts.x.isEmpty()) {
            state = ApplicationState.ACTIVATED;
        } else {
            state = ApplicationState.NOT_ACTIVATED;
        }
        ApplicationStateProvider.applicationState = state;
        StepChecker.currentStep = state;
    }
}
