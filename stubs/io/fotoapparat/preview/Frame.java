/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): one preview frame,
 * NV21 bytes of the given size.
 */
package io.fotoapparat.preview;

import app.util.geometry.Dimensions;

public final class Frame {
    public final Dimensions size;
    public final byte[] image;
    public final int rotation;

    public Frame(Dimensions size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }
}
