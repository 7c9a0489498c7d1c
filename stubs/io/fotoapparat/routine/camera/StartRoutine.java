/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): starts the camera:
 * opens the selected lens, starts the preview on the view and feeds frames to the configured
 * frame processor.
 */
package io.fotoapparat.routine.camera;

import io.fotoapparat.hardware.CameraDevice;
import io.fotoapparat.hardware.Device;
import io.fotoapparat.hardware.orientation.OrientationSensor;

public final class StartRoutine {

    private StartRoutine() {
    }

    public static void bootStart(Device device, OrientationSensor orientationSensor) {
        CameraDevice cameraDevice = device.selectCamera();
        device.cameraRenderer.setScaleType(device.scaleType);
        cameraDevice.startPreview(device.cameraRenderer.getPreview());
        device.selectedCameraDevice.complete(cameraDevice);
        cameraDevice.startFrames(device.configuration.frameProcessor, device);
    }
}
