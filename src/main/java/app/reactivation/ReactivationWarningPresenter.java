/*
 * Presenter for the reactivation warning screen. requestReactivation, also reached by back press,
 * runs DualModeReset.handleReactivation through ReactivationTask on the io scheduler. It hands
 * completion or error to ActivityAction callbacks on the SchedulerHolder scheduler and registers
 * the subscription with the host's DisposableContainer. The pipeline matches
 * ReactivationConfirmationCodePresenter.submitCode except for the task kind and the ActivityAction
 * codes.
 */
package app.reactivation;

import app.dualmode.ActivationFlow;
import app.dualmode.DualModeReset;
import app.flow.FlowPresenter;
import app.messaging.internal.ActivityAction;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import app.scheduler.SchedulerHolder;
import callback.DisposableContainer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.Logger;

public final class ReactivationWarningPresenter extends FlowPresenter {
    public final DualModeReset reactivator;

    public ReactivationWarningPresenter(ReactivationWarningView view, ActivationFlow flow) {
        super(view, flow);
        this.reactivator = flow.components.cleaner;
    }

    public final void requestReactivation() {
        ReactivationTask task = new ReactivationTask(this.reactivator, 1);
        Completable operation = Completable.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = SchedulerHolder.getScheduler();
        ActivityAction completionAction = new ActivityAction(21, this);
        ActivityAction errorHandler = new ActivityAction(11, this);
        // The error consumer comes first and the completion action second, as
        // CallbackCompletableObserver expects.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completionAction);
        try {
            operation.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            // Any non-fatal subscribe failure is reported to RxJavaPlugins and rethrown inside an
            // NPE, the only type this subscribe pattern lets escape.
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
        ((DisposableContainer) this.host).add(observer);
    }

    /** Back press: like cancel, the reactivation ends and the flow goes on. */
    public final void handleBack() {
        requestReactivation();
    }
}
