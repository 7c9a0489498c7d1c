/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): the camera hardware of
 * the phone as Fotoapparat sees it. selectCamera opens the camera that the lens selector picks.
 */
package io.fotoapparat.hardware;

import java.util.Arrays;

import app.camera.config.ScaleType;
import app.camera.preview2.PreviewView;
import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.concurrent.CameraExecutor;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.hardware.orientation.OrientationState;
import io.fotoapparat.log.Logger;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class Device {
    public final Logger logger;
    public final Display display;
    public final ScaleType scaleType;
    public final PreviewView cameraRenderer;
    public final CameraExecutor executor;
    public CameraConfiguration configuration;
    public final Function1 lensPositionSelector;
    /** Completed with the opened camera once the camera has started. */
    public CompletableDeferred<CameraDevice> selectedCameraDevice = CompletableDeferredKt.CompletableDeferred(null);
    public OrientationState orientationState;

    public Device(Logger logger, Display display, ScaleType scaleType, PreviewView cameraRenderer,
            CameraExecutor executor, CameraConfiguration configuration, Function1 lensPositionSelector) {
        this.logger = logger;
        this.display = display;
        this.scaleType = scaleType;
        this.cameraRenderer = cameraRenderer;
        this.executor = executor;
        this.configuration = configuration;
        this.lensPositionSelector = lensPositionSelector;
    }

    /** The camera opened by the last start. */
    public CameraDevice getSelectedCamera() {
        return selectedCameraDevice.getCompleted();
    }

    /** Opens the camera whose lens the selector picks out of the available ones. */
    public CameraDevice selectCamera() {
        LensPosition lens = (LensPosition) lensPositionSelector.invoke(Arrays.asList(LensPosition.values()));
        if (lens == null) {
            throw new CameraException("No camera with the selected lens position", null);
        }
        CameraDevice cameraDevice = new CameraDevice(logger, lens);
        cameraDevice.open();
        return cameraDevice;
    }

    public void updateOrientation(OrientationState state) {
        this.orientationState = state;
    }
}
