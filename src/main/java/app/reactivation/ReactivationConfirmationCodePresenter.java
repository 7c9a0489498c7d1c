package app.reactivation;

import androidx.fragment.app.a_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.x_2;

import app.dualmode.ActivationFlow;
import app.dualmode.DualModeComponents;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.flow.FlowPresenter;
import app.messaging.internal.ActivityAction;
import app.reactive.FieldArithmetic;
import app.reactive.Operation;
import app.reactive.Scheduler;
import app.scheduler.SchedulerHolder;
import app.securestore.SecureStore;
import callback.DisposableContainer;
import common.CommonUtils;
import confirmation.ReactivationConfirmationCodeFragment;
import observers.CallbackObserver;
import operators.CallableOperation;
import operators.SchedulerObserver;
import schedulers.IoSchedulers;
import jc.Option;
import ui.Logger;

import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;

public final class ReactivationConfirmationCodePresenter extends FlowPresenter {
    public final DualModeStatus reactivationState;
    public final DualModeReset reactivator;

    public ReactivationConfirmationCodePresenter(ReactivationConfirmationCodeView view, ActivationFlow flow) {
        super(view, flow);
        DualModeComponents components = flow.components;
        this.reactivationState = components.status;
        this.reactivator = components.cleaner;
    }

    @Override
    public final void start() {
        DualModeStatus duplic = this.reactivationState;
        SecureStore prefs = duplic.dataStore.storage;
        if (!prefs.getBoolean("reactivationWarning") || (!duplic.isActivationInProgress() && !duplic.isSignatureOrDeviceCodePending())) {
            this.reactivator.handleReactivation();
            ((ReactivationConfirmationCodeActivity) ((ReactivationConfirmationCodeView) this.view)).proceed();
            return;
        }
        String code = duplic.getPendingActivationCode();
        ReactivationConfirmationCodeActivity host = (ReactivationConfirmationCodeActivity) ((ReactivationConfirmationCodeView) this.view);
        o0_2 fragmentManager = host.z();
        a_2 transaction = new a_2(fragmentManager);
        x_2 fragment = new ReactivationConfirmationCodeFragment();
        fragment.b0(FieldArithmetic.bundleOf(new Option("DEVICE_CODE_EXTRA", code)));
        transaction.j(fragment, "REACTIVATION_CONFIRMATION_CODE_FRAGMENT_TAG");
        transaction.e();
    }

    public final void submitCode() {
        ReactivationTask task = new ReactivationTask(this.reactivator, 0);
        Operation operation = new CallableOperation(0, task).subscribeOn(IoSchedulers.io);
        Scheduler mainScheduler = SchedulerHolder.getScheduler();
        ActivityAction completionAction = new ActivityAction(20, this);
        Logger errorHandler = new Logger(10, this);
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
