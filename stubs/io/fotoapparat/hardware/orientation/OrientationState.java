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

    @Override
    public boolean equals(Object o) {
        return o instanceof OrientationState && ((OrientationState) o).deviceOrientation == deviceOrientation
                && ((OrientationState) o).screenOrientation == screenOrientation;
    }

    @Override
    public int hashCode() {
        return deviceOrientation * 31 + screenOrientation;
    }
}
