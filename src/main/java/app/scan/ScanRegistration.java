/*
 * Creates a PublishSubject and at once passes it to the given callback, which stores it in the
 * scan presenter.
 */
package app.scan;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ScanRegistration {

    public final PublishSubject listener;

    public ScanRegistration(final DispatchLambda listenerSubscription) {
        listener = PublishSubject.create();
        listenerSubscription.invoke(listener);
    }
}
