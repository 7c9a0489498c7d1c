/*
 * Starts or stops the camera of a CameraController, chosen by kind: kind 0 starts it and enables
 * orientation tracking, and any other kind stops it. Start and stop share state through
 * Device.selectedCameraDevice. Start refuses to run while that value is completed, and stop
 * replaces it with a fresh uncompleted one, so calls must alternate start, stop, start.
 */
package camera2;

import android.hardware.Camera;
import android.view.Surface;

import app.scan.DispatchLambda;


import kotlinx.coroutines.CompletableDeferredKt;

import jc.h;
import kotlin.Unit;

import io.fotoapparat.hardware.Device;
import io.fotoapparat.hardware.CameraDevice;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.routine.camera.StartRoutine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.fotoapparat.hardware.orientation.OrientationSensor;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class CameraStartStop extends Lambda implements Function0 {
    public final int kind;
    public final CameraController owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CameraController cameraController = this.owner;
                Device device = cameraController.renderer;
                h lazy = cameraController.orientationSensorLazy;
                KProperty property = CameraController.properties[0];
                OrientationSensor orientationSensor = (OrientationSensor) lazy.getValue();
                DispatchLambda errorCallback = cameraController.errorCallback;
                Intrinsics.checkParameterIsNotNull(device, "receiver$0");
                Intrinsics.checkParameterIsNotNull(orientationSensor, "orientationSensor");
                Intrinsics.checkParameterIsNotNull(errorCallback, "mainThreadErrorCallback");
                // Precondition: a started camera must be stopped before starting again; a second
                // start without a stop throws.
                if (device.selectedCameraDevice.isCompleted()) {
                    throw new IllegalStateException("Camera has already started!");
                }
                // Failures of type CameraException are handed to errorCallback instead of thrown; the
                // orientation sensor is hooked up and enabled only if StartRoutine.bootStart returns normally.
                try {
                    StartRoutine.bootStart(device, orientationSensor);
                    // The listener is set before enable, so orientation events that follow are
                    // routed to the device.
                    orientationSensor.listener = new DispatchLambda(4, device);
                    orientationSensor.orientationEventListener.enable();
                } catch (CameraException error) {
                    // The error goes to errorCallback and invoke still returns Unit, so the caller
                    // does not see the failure as an exception.
                    errorCallback.invoke(error);
                }
                return Unit.INSTANCE;
            default:
                CameraController cameraController2 = this.owner;
                Device device2 = cameraController2.renderer;
                h lazy2 = cameraController2.orientationSensorLazy;
                KProperty property2 = CameraController.properties[0];
                OrientationSensor orientationSensor2 = (OrientationSensor) lazy2.getValue();
                Intrinsics.checkParameterIsNotNull(device2, "receiver$0");
                Intrinsics.checkParameterIsNotNull(orientationSensor2, "orientationSensor");
                // Orientation updates are switched off first, before the camera and surface are
                // released.
                orientationSensor2.orientationEventListener.disable();
                CameraDevice cameraDevice = device2.getSelectedCamera();
                Intrinsics.checkParameterIsNotNull(cameraDevice, "cameraDevice");
                cameraDevice.logger.getClass();
                cameraDevice.logger.recordMethod();
                Camera camera = cameraDevice.camera;
                // camera and surface must have been set by a start; calling stop without one
                // throws UninitializedPropertyAccessException here.
                if (camera == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("camera");
                    throw null;
                }
                // Order: the preview is stopped, then the surface is released, then the camera is
                // released.
                camera.stopPreview();
                cameraDevice.logger.recordMethod();
                Surface surface = cameraDevice.surface;
                if (surface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("surface");
                    throw null;
                }
                surface.release();
                Camera camera2 = cameraDevice.camera;
                if (camera2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("camera");
                    throw null;
                }
                camera2.release();
                // selectedCameraDevice is replaced after release, so this state no longer refers to the stopped
                // camera.
                device2.selectedCameraDevice = CompletableDeferredKt.CompletableDeferred(null);
                return Unit.INSTANCE;
        }
    }

    public CameraStartStop(CameraController cameraController, int kind) {
        super(0);
        this.kind = kind;
        this.owner = cameraController;
    }
}
