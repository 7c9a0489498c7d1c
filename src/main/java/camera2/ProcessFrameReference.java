package camera2;

import app.scan.ScanRegistration;

import frame.FrameData;

import jc.k_2;

import vc.l_2;

import wc.g_2;
import wc.i;
import wc.r_2;

/**
 * Callable reference to ScanRegistration.process; e, f and r return its name, owning class and JVM
 * signature.
 */
public final class ProcessFrameReference extends g_2 implements l_2 {
    @Override
    public final String e() {
        return "process";
    }

    @Override
    public final bd.c_2 f() {
        return r_2.a(ScanRegistration.class);
    }

    @Override
    public final String r() {
        return "process(Lio/fotoapparat/preview/Frame;)V";
    }

    public ProcessFrameReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object j(Object obj) {
        gb.a_2 frame = (gb.a_2) obj;
        i.g(frame, "p1");
        // The receiver must be a ScanRegistration; anything else throws ClassCastException.
        ScanRegistration scanRegistration = (ScanRegistration) this.x;
        scanRegistration.getClass();
        bb.i resolution = frame.a;
        // Frame bytes and both resolution values are passed into FrameData.
        FrameData frameData = new FrameData(frame.b, resolution.a, resolution.b);
        scanRegistration.frameSink.t(frameData);
        return k_2.a;
    }
}
