/*
 * Wraps a job from y_2.a() and a TaggedHolder so that one object serves as both a Job and a u_2.
 * Nearly every Job and context method casts the wrapped job to JobSupport and forwards to it, and
 * the context operations pass the job to ActivationValidator helpers. Only t touches the holder:
 * it first calls L on the job with Boolean.TRUE, then hands the value and continuation to the
 * holder's target, cast to b_2.
 */
package coroutines;

import ed.ChildHandle;
import ed.DisposableHandle;
import ed.Job;
import ed.JobSupport;
import ed.m_2;
import ed.n_2;
import ed.t0_2;
import ed.y_2;

import gd.b_2;
import gd.u_2;

import java.util.concurrent.CancellationException;

import app.coroutine.CoroutineContext;
import app.coroutine.d_2;
import app.coroutine.g_2;
import app.coroutine.h;

import app.dispatch.TaggedHolder;

import vc.l_2;
import vc.p_2;

import wc.Intrinsics;

import app.emoji.ActivationValidator;

public final class JobDelegate implements u_2, Job {
    public final TaggedHolder scope;
    /**
     * The field is typed m_2, but the methods cast it to JobSupport and, in t, to n_2, so the
     * object from y_2.a() must be both or a ClassCastException follows.
     */
    public final m_2 job;

    public JobDelegate() {
        this.scope = new TaggedHolder(23);
        this.job = y_2.a();
    }

    @Override
    public final boolean a() {
        return ((JobSupport) this.job).a();
    }

    @Override
    public final h getKey() {
        m_2 job = this.job;
        job.getClass();
        // The returned key comes from ed.u_2.x and does not depend on the job; the getClass call
        // only makes a null job throw a NullPointerException.
        return ed.u_2.x;
    }

    @Override
    public final DisposableHandle i(boolean z, boolean z2, t0_2 completionHandler) {
        return ((JobSupport) this.job).i(z, z2, completionHandler);
    }

    @Override
    public final CoroutineContext j(CoroutineContext context) {
        Intrinsics.g(context, "context");
        JobSupport job = (JobSupport) this.job;
        job.getClass();
        return ActivationValidator.plusContext(job, context);
    }

    @Override
    public final Object k(Object initial, p_2 operation) {
        JobSupport job = (JobSupport) this.job;
        job.getClass();
        return operation.i(initial, job);
    }

    @Override
    public final DisposableHandle l(l_2 handler) {
        return ((JobSupport) this.job).l(handler);
    }

    @Override
    public final g_2 n(h key) {
        Intrinsics.g(key, "key");
        JobSupport job = (JobSupport) this.job;
        job.getClass();
        return ActivationValidator.getElement(job, key);
    }

    @Override
    public final CoroutineContext o(h key) {
        Intrinsics.g(key, "key");
        JobSupport job = (JobSupport) this.job;
        job.getClass();
        return ActivationValidator.minusElement(job, key);
    }

    @Override
    public final ChildHandle p(JobSupport childJob) {
        return ((JobSupport) this.job).p(childJob);
    }

    @Override
    public final CancellationException q() {
        return ((JobSupport) this.job).q();
    }

    @Override
    public final boolean start() {
        return ((JobSupport) this.job).start();
    }

    @Override
    public final Object t(Object value, d_2 continuation) {
        ((n_2) this.job).L(Boolean.TRUE);
        return ((b_2) this.scope.target).t(value, continuation);
    }

}
