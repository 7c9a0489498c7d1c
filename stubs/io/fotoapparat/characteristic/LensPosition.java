/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): which camera lens.
 */
package io.fotoapparat.characteristic;

public enum LensPosition {
    PRIMARY,
    FRONT
}
