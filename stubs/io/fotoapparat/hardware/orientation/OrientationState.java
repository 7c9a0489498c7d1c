/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): device and screen
 * orientation in degrees.
 */
package io.fotoapparat.hardware.orientation;

public final class OrientationState {
    public final int deviceOrientation;
    public final int screenOrientation;

    public OrientationState(int deviceOrientation, int screenOrientation) {
        this.deviceOrientation = deviceOrientation;
        this.screenOrientation = screenOrientation;
    }
}
