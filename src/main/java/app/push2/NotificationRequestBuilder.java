/*
 * Turns a notification id into push registration request data, branching on the mode fixed at
 * construction. Mode 0 returns a four-entry map of the id, serial number, sequence number and a
 * fixed service value. Any other mode wraps a SessionCall built from the incoming id in a Single
 * and maps its result through a new mode-0 instance with the same session and registration data.
 * The call's result, cast to String, becomes the id in that map.
 */
package app.push2;

import calls.SessionCall;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexNotificationRegistrationMessage;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRequestBuilder implements Function {

    public final PushRegistrationContext session;
    public final DorsadexNotificationRegistrationMessage registrationData;
    public final int mode;

    public NotificationRequestBuilder(PushRegistrationContext session, DorsadexNotificationRegistrationMessage registrationData, int mode) {
        this.mode = mode;
        this.session = session;
        this.registrationData = registrationData;
    }

    @Override
    public final Object apply(Object notificationId) {
        return switch (mode) {
            case 0 -> {
                final String vascoNotificationId = (String) notificationId;
                // A null id fails here, before the map is built.
                Intrinsics.checkNotNull(vascoNotificationId);
                yield MapsKt.mapOf(new Pair[] {
                    new Pair("xVascoNotificationID", vascoNotificationId),
                    new Pair("serialNumber", this.registrationData.getSerialNumber()),
                    new Pair("sequenceNumber", this.registrationData.getSequenceNumber()),
                    new Pair("service", "registration")
                });
            }
            default -> {
                final String vascoNotificationId = (String) notificationId;
                Intrinsics.checkNotNullParameter(vascoNotificationId, "vascoNotificationId");
                yield Single.fromCallable(new SessionCall(this.session, this.registrationData, vascoNotificationId, 1))
                    .map(new NotificationRequestBuilder(this.session, this.registrationData, 0));
            }
        };
    }
}
