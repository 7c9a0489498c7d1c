/*
 * Runs the confirmation-code step of reactivation. start either resets at once and moves on, or
 * shows ReactivationConfirmationCodeFragment with the pending activation code. submitCode, also
 * reached by back press, runs DualModeReset.handleReactivation on the io scheduler. It delivers
 * completion or error to ActivityAction callbacks on the SchedulerHolder scheduler and registers
 * the subscription with the host's DisposableContainer.
 */
package app.reactivation;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dualmode.ActivationFlow;
import app.dualmode.DualModeComponents;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.flow.FlowPresenter;
import app.messaging.internal.ActivityAction;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import app.scheduler.SchedulerHolder;
import app.securestore.SecureStore;
import callback.DisposableContainer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import confirmation.ReactivationConfirmationCodeFragment;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Pair;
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
        // The code is shown only when both of these hold: the reactivationWarning flag is set,
        // which ReactivationWarningClickListener does on acknowledgement, and an activation or a
        // signature/device code is still pending. Otherwise the reset runs right here on the
        // calling thread, not on io, before proceed.
        if (!prefs.getBoolean("reactivationWarning") || (!duplic.isActivationInProgress() && !duplic.isSignatureOrDeviceCodePending())) {
            this.reactivator.handleReactivation();
            ((ReactivationConfirmationCodeActivity) ((ReactivationConfirmationCodeView) this.view)).proceed();
            return;
        }
        String code = duplic.getPendingActivationCode();
        ReactivationConfirmationCodeActivity host = (ReactivationConfirmationCodeActivity) ((ReactivationConfirmationCodeView) this.view);
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new ReactivationConfirmationCodeFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("DEVICE_CODE_EXTRA", code)));
        // The fragment is added by tag only, with no container view id.
        transaction.add(fragment, "REACTIVATION_CONFIRMATION_CODE_FRAGMENT_TAG");
        transaction.commit();
    }

    public final void submitCode() {
        ReactivationTask task = new ReactivationTask(this.reactivator, 0);
        Completable operation = Completable.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = SchedulerHolder.getScheduler();
        ActivityAction completionAction = new ActivityAction(20, this);
        ActivityAction errorHandler = new ActivityAction(10, this);
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second, so errorHandler receives failures thrown by handleReactivation.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completionAction);
        try {
            // Follows the Completable.subscribe pattern. An NPE passes through unchanged; any
            // other non-fatal throwable goes to RxJavaPlugins.onError and is rethrown wrapped in
            // an NPE.
            operation.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
        ((DisposableContainer) this.host).add(observer);
    }

    /** Back press: the reactivation ends and the flow goes on. */
    public final void handleBack() {
        submitCode();
    }
}
