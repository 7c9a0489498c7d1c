package provider;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

/**
 * The account store's application-wide activation state (the SDK side of dual mode).
 */
public final class ApplicationStateProvider {
    public static volatile ApplicationState applicationState = ApplicationState.NOT_ACTIVATED;

    private ApplicationStateProvider() {
    }
}
