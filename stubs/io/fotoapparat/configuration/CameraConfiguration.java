/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): the camera settings,
 * each a selector function, and the frame processor that receives every preview frame.
 */
package io.fotoapparat.configuration;

import kotlin.jvm.functions.Function1;

public final class CameraConfiguration {
    public final Function1 flashMode;
    public final Function1 focusMode;
    public final Function1 jpegQuality;
    public final Function1 exposureCompensation;
    public final Function1 frameProcessor;
    public final Function1 previewFpsRange;
    public final Function1 antiBandingMode;
    public final Function1 sensorSensitivity;
    public final Function1 pictureResolution;
    public final Function1 previewResolution;

    public CameraConfiguration(Function1 flashMode, Function1 focusMode, Function1 jpegQuality,
            Function1 exposureCompensation, Function1 frameProcessor, Function1 previewFpsRange,
            Function1 antiBandingMode, Function1 sensorSensitivity, Function1 pictureResolution,
            Function1 previewResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.pictureResolution = pictureResolution;
        this.previewResolution = previewResolution;
    }

    /** The library's defaults: the first offered value of each setting, no frame processor. */
    public static CameraConfiguration standard() {
        Function1 first = values -> {
            java.util.Iterator it = ((Iterable) values).iterator();
            return it.hasNext() ? it.next() : null;
        };
        return new CameraConfiguration(first, first, first, first, null, first, first, null, first, first);
    }
}
