/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): reports orientation
 * changes of the device to listener while enabled.
 */
package io.fotoapparat.hardware.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import io.fotoapparat.hardware.Device;
import io.fotoapparat.hardware.Display;
import kotlin.jvm.functions.Function1;

public final class OrientationSensor {
    public Function1 listener;
    public final Display rotationSource;
    public OrientationState lastState;
    public final OrientationEventListener orientationEventListener;

    public OrientationSensor(Context context, Device device) {
        rotationSource = device.display;
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                OrientationState state = new OrientationState((orientation + 45) / 90 * 90 % 360, rotationSource.getRotation());
                if (!state.equals(lastState)) {
                    lastState = state;
                    if (listener != null) {
                        listener.invoke(state);
                    }
                }
            }
        };
    }
}
