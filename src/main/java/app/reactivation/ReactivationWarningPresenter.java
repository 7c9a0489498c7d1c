package app.reactivation;

import app.dualmode.ActivationFlow;
import app.dualmode.DualModeReset;
import app.flow.FlowPresenter;
import app.messaging.internal.ActivityAction;
import app.reactive.FieldArithmetic;
import app.reactive.Operation;
import app.reactive.Scheduler;
import app.scheduler.SchedulerHolder;
import callback.DisposableContainer;
import common.CommonUtils;
import observers.CallbackObserver;
import operators.CallableOperation;
import operators.SchedulerObserver;
import schedulers.IoSchedulers;
import ui.Logger;

public final class ReactivationWarningPresenter extends FlowPresenter {
    public final DualModeReset reactivator;

    public ReactivationWarningPresenter(ReactivationWarningView view, ActivationFlow flow) {
        super(view, flow);
        this.reactivator = flow.components.cleaner;
    }

    public final void requestReactivation() {
        ReactivationTask task = new ReactivationTask(this.reactivator, 1);
        Operation operation = new CallableOperation(0, task).subscribeOn(IoSchedulers.io);
        Scheduler mainScheduler = SchedulerHolder.getScheduler();
        ActivityAction completionAction = new ActivityAction(21, this);
        Logger errorHandler = new Logger(11, this);
        CallbackObserver observer = new CallbackObserver(errorHandler, 0, completionAction);
        try {
            operation.subscribeActual(new SchedulerObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FieldArithmetic.throwIfFatal(e);
            CommonUtils.reportError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
        ((DisposableContainer) this.host).add(observer);
    }
}
