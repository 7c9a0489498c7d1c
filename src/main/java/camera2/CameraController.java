/*
 * Assembles the camera pieces that CameraStartStop drives: a Device, an error callback and an
 * orientation sensor. The Device renders into the PreviewView with center-crop scaling on a
 * CameraExecutor shared by every instance. The orientation sensor is built from the context
 * through orientationSensorLazy. properties holds the Kotlin property reference for
 * orientationSensor, which CameraStartStop reads as its first entry.
 */
package camera2;

import android.content.Context;

import app.activation.FactoryLambda;

import app.scan.DispatchLambda;
import app.scan.ErrorReporter;

import app.camera.config.ScaleType;

import kotlin.reflect.KProperty;

import io.fotoapparat.log.Logger;

import jc.h;

import io.fotoapparat.concurrent.CameraExecutor;


import io.fotoapparat.hardware.Display;
import io.fotoapparat.hardware.Device;
import app.camera.preview2.PreviewView;
import io.fotoapparat.configuration.CameraConfiguration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class CameraController {
    public static final KProperty[] properties;
    public static final Object companion;
    /**
     * Created once in the static block, so all controllers run camera work on the same executor.
     */
    public static final CameraExecutor executorPool;
    public final CameraExecutor executor;
    public final Logger logger;
    public final DispatchLambda errorCallback;
    public final Device renderer;
    public final h orientationSensorLazy;

    public CameraController(Context context, PreviewView previewView, DispatchLambda renderCallback, CameraConfiguration configurator, Logger logger) {
        Intrinsics.checkParameterIsNotNull(executorPool, "executor");
        this.executor = executorPool;
        this.logger = logger;
        this.errorCallback = new DispatchLambda(14, ErrorReporter.INSTANCE);
        Display consoleLogger = new Display(context);
        ScaleType scaleType = ScaleType.CenterCrop;
        this.renderer = new Device(logger, consoleLogger, scaleType, previewView, this.executor, configurator, renderCallback);
        // FactoryLambda receives this controller and the context; CameraStartStop obtains the
        // sensor through getValue.
        this.orientationSensorLazy = new h(new FactoryLambda(this, 15, context));
        logger.recordMethod();
    }

    static {
        PropertyReference1Impl orientationSensorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CameraController.class), "orientationSensor", "getOrientationSensor()Lio/fotoapparat/hardware/orientation/OrientationSensor;");
        Reflection.property1(orientationSensorProperty);
        properties = new KProperty[]{orientationSensorProperty};
        companion = new Object();
        executorPool = new CameraExecutor();
    }
}
