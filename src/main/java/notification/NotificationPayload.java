/*
 * Captures a notification's payload text and foreground flag from the Intent that opened an
 * activity. The constructor starts with an empty payload and calls loadCached, which prefers
 * values cached in the extras. It falls back to parseIntent when there are no extras or the cached
 * payload is empty.
 */
package notification;

import android.content.Intent;
import android.os.BaseBundle;

import app.error4.CodedException;

import app.flow.BaseFlowActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPayload {
    public final BaseFlowActivity host;
    public Intent intent;
    public boolean foreground;
    public String payload;

    public NotificationPayload(BaseFlowActivity host, Intent intent) {
        this.host = host;
        this.intent = intent;
        this.payload = "";
        this.loadCached();
    }

    /**
     * A missing payload on the first read skips the assignment but still reads the foreground
     * flag. Any other failure, or a payload that is null on the second read, sets the payload to
     * empty and leaves the flag as it was.
     */
    public final void parseIntent() {
        try {
            Intent intent = this.intent;
            readPayload: {
                try {
                    if (intent.getStringExtra("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD") == null) {
                        throw new CodedException(-5455, null);
                    }
                } catch (CodedException missingPayload) {
                    // A missing payload leaves the current one in place.
                    break readPayload;
                } catch (Exception e) {
                    throw new CodedException(-5450, e);
                }
                String s = this.intent.getStringExtra("com.cyvevex.digipass.sdk.utils.notification.VASCO_PAYLOAD");
                if (s == null) {
                    throw new CodedException(-5455, null);
                }
                this.payload = s;
            }
            this.foreground = this.intent.getBooleanExtra("com.cyvevex.digipass.sdk.utils.notification.FOREGROUND_NOTIFICATION", false);
        } catch (CodedException codedException) {
            this.payload = "";
        }
    }

    public final void loadCached() {
        Unit unit;
        BaseBundle bundle = this.intent.getExtras();
        if (bundle != null) {
            String stringExtra = bundle.getString("TAG_CACHED_NOTIFICATION_CONTENT", "");
            Intrinsics.checkNotNullExpressionValue(stringExtra, "getString(...)");
            this.payload = stringExtra;
            if (stringExtra.length() > 0) {
                this.foreground = bundle.getBoolean("TAG_CACHED_FOREGROUND_STATUS", false);
            } else {
                this.parseIntent();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit marks the no-extras case; for example, an intent without extras goes to
        // parseIntent, which finds no payload, keeps the empty one and reads the flag as false.
        if (unit == null) {
            this.parseIntent();
        }
    }
}
