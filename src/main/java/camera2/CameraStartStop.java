package camera2;

import android.hardware.Camera;
import android.view.Surface;

import app.scan.DispatchLambda;

import d3.g_2;

import ed.n_2;
import ed.y_2;

import jc.h;
import jc.k_2;

import app.binding.d_2;

import wc.i;
import wc.j_2;

import za.e;

public final class CameraStartStop extends j_2 implements vc.a_2 {
    public final int kind;
    public final CameraController owner;

    @Override
    public final Object a() {
        // Kind 0 starts the camera; any other kind stops it.
        switch (this.kind) {
            case 0:
                CameraController cameraController = this.owner;
                d_2 device = cameraController.renderer;
                h lazy = cameraController.orientationSensorLazy;
                bd.d_2 property = CameraController.properties[0];
                e orientationSensor = (e) lazy.a();
                DispatchLambda errorCallback = cameraController.errorCallback;
                i.g(device, "receiver$0");
                i.g(orientationSensor, "orientationSensor");
                i.g(errorCallback, "mainThreadErrorCallback");
                // Starting an already started camera is refused rather than repeated.
                if (((n_2) device.C).J()) {
                    throw new IllegalStateException("Camera has already started!");
                }
                // Failures of type wa.a_2 are handed to errorCallback instead of thrown; the
                // orientation sensor is hooked up and enabled only if nb.a_2.M returns normally.
                try {
                    nb.a_2.M(device, orientationSensor);
                    orientationSensor.a = new DispatchLambda(4, device);
                    orientationSensor.c.enable();
                } catch (wa.a_2 error) {
                    errorCallback.j(error);
                }
                return k_2.a;
            default:
                CameraController cameraController2 = this.owner;
                d_2 device2 = cameraController2.renderer;
                h lazy2 = cameraController2.orientationSensorLazy;
                bd.d_2 property2 = CameraController.properties[0];
                e orientationSensor2 = (e) lazy2.a();
                i.g(device2, "receiver$0");
                i.g(orientationSensor2, "orientationSensor");
                // Stop order matters: orientation updates are disabled first, then the preview is
                // stopped, the surface released, and the camera released last.
                orientationSensor2.c.disable();
                xa.b_2 cameraDevice = device2.c();
                i.g(cameraDevice, "cameraDevice");
                cameraDevice.j.getClass();
                g_2.g();
                Camera camera = cameraDevice.e_2;
                if (camera == null) {
                    i.k("camera");
                    throw null;
                }
                camera.stopPreview();
                g_2.g();
                Surface surface = cameraDevice.d;
                if (surface == null) {
                    i.k("surface");
                    throw null;
                }
                surface.release();
                Camera camera2 = cameraDevice.e_2;
                if (camera2 == null) {
                    i.k("camera");
                    throw null;
                }
                camera2.release();
                // C is replaced after release, so this state no longer refers to the stopped
                // camera.
                device2.C = y_2.a();
                return k_2.a;
        }
    }

    /**
     * Kind 0 builds the start action, any other value the stop action.
     */
    public CameraStartStop(CameraController cameraController, int kind) {
        super(0);
        this.kind = kind;
        this.owner = cameraController;
    }
}
