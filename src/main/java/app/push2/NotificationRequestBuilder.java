package app.push2;

import calls.SessionCall;

import registration.RegistrationData;

import collections.EndpointMapFactory;

import jc.Option;

import functions.Listener;

import tasks.Task;

import intrinsics.Intrinsics;

import operators.ObservableOp;

/**
 * Mode 0 builds the registration request map. Every other mode runs a session call first and then
 * applies a mode-0 builder.
 */
public final class NotificationRequestBuilder implements Listener {

    public final PushRegistrationContext session;
    public final RegistrationData registrationData;
    public final int mode;

    public NotificationRequestBuilder(PushRegistrationContext session, RegistrationData registrationData, int mode) {
        this.mode = mode;
        this.session = session;
        this.registrationData = registrationData;
    }

    @Override
    public final Object apply(Object notificationId) {
        return switch (mode) {
            case 0 -> {
                final String vascoNotificationId = (String) notificationId;
                Intrinsics.checkNotNull(vascoNotificationId);
                yield EndpointMapFactory.create(new Option[] {
                    new Option("xVascoNotificationID", vascoNotificationId),
                    new Option("serialNumber", this.registrationData.serialNumber),
                    new Option("sequenceNumber", this.registrationData.sequenceNumber),
                    new Option("service", "registration")
                });
            }
            default -> {
                final String vascoNotificationId = (String) notificationId;
                Intrinsics.checkNotNullParameter(vascoNotificationId, "vascoNotificationId");
                // The nested builder is created with mode 0, so the map-building branch above is
                // the step applied after the session call.
                yield new ObservableOp(
                    new Task(2, new SessionCall(this.session, this.registrationData, vascoNotificationId, 1)),
                    new NotificationRequestBuilder(this.session, this.registrationData, 0),
                    1
                );
            }
        };
    }
}
