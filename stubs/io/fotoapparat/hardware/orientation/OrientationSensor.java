/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): reports orientation
 * changes of the device to listener while enabled.
 */
package io.fotoapparat.hardware.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import io.fotoapparat.hardware.Device;
import kotlin.jvm.functions.Function1;

public final class OrientationSensor {
    public Function1 listener;
    public final OrientationEventListener orientationEventListener;

    public OrientationSensor(Context context, Device device) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (listener != null && orientation != ORIENTATION_UNKNOWN) {
                    listener.invoke(new OrientationState((orientation + 45) / 90 * 90 % 360, device.display.getRotation()));
                }
            }
        };
    }
}
