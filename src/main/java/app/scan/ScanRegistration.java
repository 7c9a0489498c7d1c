package app.scan;

import cancellation.CancelSignal;

public final class ScanRegistration {

    public final CancelSignal listener;

    /**
     * Creates the cancel signal first, then hands it to the subscription callback.
     */
    public ScanRegistration(final DispatchLambda listenerSubscription) {
        listener = new CancelSignal();
        listenerSubscription.invoke(listener);
    }
}
