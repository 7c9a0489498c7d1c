/*
 * Adapts ScanRegistration.process to a one-argument Kotlin function so camera frames can be handed
 * over as a Function1. invoke copies each Frame's image and size into a FrameData and pushes it to
 * the registration's listener. getName, getOwner and getSignature describe the referenced method
 * for Kotlin reflection.
 */
package camera2;

import app.scan.ScanRegistration;

import frame.FrameData;
import io.fotoapparat.preview.Frame;
import app.util.geometry.Dimensions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ProcessFrameReference extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "process";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ScanRegistration.class);
    }

    @Override
    public final String getSignature() {
        return "process(Lio/fotoapparat/preview/Frame;)V";
    }

    public ProcessFrameReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Frame frame = (Frame) obj;
        Intrinsics.checkParameterIsNotNull(frame, "p1");
        // The bound receiver must be a ScanRegistration; any other receiver fails with
        // ClassCastException.
        ScanRegistration scanRegistration = (ScanRegistration) this.receiver;
        scanRegistration.getClass();
        Dimensions resolution = frame.size;
        // Width and height come from the frame's size, so FrameData carries the same resolution as
        // the frame.
        FrameData frameData = new FrameData(frame.image, resolution.width, resolution.height);
        scanRegistration.listener.onNext(frameData);
        return Unit.INSTANCE;
    }
}
