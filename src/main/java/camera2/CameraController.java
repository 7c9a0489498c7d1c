package camera2;

import android.content.Context;

import app.activation.FactoryLambda;

import app.scan.DispatchLambda;
import app.scan.ErrorReporter;

import bb.j_2;

import bd.d_2;

import d3.g_2;

import jc.h;

import shape.CornerSet;

import support.SharedInstance;

import ui.Logger;

import wc.i;
import wc.l_2;
import wc.r_2;

/**
 * The orientation sensor is created lazily on first access through orientationSensorLazy, which
 * CameraStartStop reads both when starting and stopping.
 */
public final class CameraController {
    public static final d_2[] properties;
    public static final SharedInstance companion;
    public static final CornerSet executorPool;
    public final CornerSet executor;
    public final g_2 logger;
    public final DispatchLambda errorCallback;
    public final n6.d_2 renderer;
    public final h orientationSensorLazy;

    public CameraController(Context context, lb.a_2 previewView, DispatchLambda renderCallback, ta.a_2 configurator, g_2 logger) {
        // Every instance shares the one static executorPool, set up in the static block before any
        // constructor runs.
        i.g(executorPool, "executor");
        this.executor = executorPool;
        this.logger = logger;
        // Start failures caught in CameraStartStop end up at ErrorReporter.INSTANCE.
        this.errorCallback = new DispatchLambda(14, ErrorReporter.INSTANCE);
        Logger consoleLogger = new Logger(context);
        j_2 scaleType = j_2.CenterCrop;
        this.renderer = new n6.d_2(logger, consoleLogger, scaleType, previewView, this.executor, configurator, renderCallback);
        this.orientationSensorLazy = new h(new FactoryLambda(this, 15, context));
        g_2.g();
    }

    static {
        l_2 orientationSensorProperty = new l_2(r_2.a(CameraController.class), "orientationSensor", "getOrientationSensor()Lio/fotoapparat/hardware/orientation/OrientationSensor;");
        r_2.a.getClass();
        // properties[0] describes the lazily created orientationSensor property.
        properties = new d_2[]{orientationSensorProperty};
        companion = new SharedInstance(6);
        executorPool = new CornerSet((byte) 0, 12);
    }
}
