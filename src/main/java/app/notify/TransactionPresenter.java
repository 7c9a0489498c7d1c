package app.notify;

import androidx.activity.d0_2;

import app.dualmode.ActivationFlow;

import app.flow.FlowNavigator;

import app.flow.FlowPresenter;

import app.messaging.internal.ActivityAction;

import app.ui.loginconfirm.LoginConfirmationView;

import binding.ViewBindingWrapper;

import callback.DisposableContainer;

import app.reactive.h;

import response.TransactionResponseHandler;

import wb.g_2;

import wc.i;

/**
 * Accepting and rejecting build the same pipeline and differ only in the flag given to
 * createTransactionStream and the callback run on success.
 */
public abstract class TransactionPresenter extends FlowPresenter {
    public final FlowNavigator view2;
    public final TransactionStore store;
    public final TransactionDetails transactionDetails;

    /**
     * Only the view and the transaction details are null-checked; store and dualModeUseCase are
     * passed through unchecked.
     */
    public TransactionPresenter(LoginConfirmationView loginConfirmationView, TransactionStore store, TransactionDetails pushTransactionContent, ActivationFlow dualModeUseCase) {
        super(loginConfirmationView, dualModeUseCase);
        i.f(loginConfirmationView, "view");
        i.f(pushTransactionContent, "pushTransactionContent");
        this.view2 = loginConfirmationView;
        this.store = store;
        this.transactionDetails = pushTransactionContent;
    }

    @Override
    public final FlowNavigator getView() {
        return this.view2;
    }

    public final void acceptTransaction() {
        TransactionStore store = this.store;
        // True marks an accept; rejectTransaction passes false to the same store call.
        g_2 stream = store.createTransactionStream(this.transactionDetails, true);
        xb.c_2 mapped = new xb.c_2(stream, new ViewBindingWrapper(14, store), 0);
        xb.c_2 handled = new xb.c_2(mapped, new TransactionResponseHandler(store), 1);
        // Method reference to onTransactionAccepted, run once the completable finishes without
        // error.
        subscribeTransaction(new ub.c_2(1, handled), new d0_2(0, this, TransactionPresenter.class, "onTransactionAccepted", "onTransactionAccepted()V", 0, 2));
    }

    public abstract void onTransactionAccepted();

    public abstract void onTransactionRejected();

    public final void subscribeTransaction(ub.c_2 completable, vc.a_2 success) {
        // Work is subscribed on cc.e.b and results are observed on the mainThread scheduler, so
        // the view calls in TransactionConsumer happen there.
        ub.e subscribed = completable.R(cc.e.b);
        h mainThread = mb.b_2.a();
        ub.e observed = new ub.e(subscribed, mainThread, 0);
        nb.a_2 withProgress = new ub.e(observed, new TransactionConsumer(this, 0), 2);
        ActivityAction doneAction = new ActivityAction(8, this);
        ActivityAction successAction = new ActivityAction(success);
        // Failures go to TransactionConsumer kind 1; success runs the abstract callback via
        // successAction.
        tb.a_2 observer = new tb.a_2(new TransactionConsumer(this, 1), 0, successAction);
        try {
            withProgress.P(new ub.a_2(observer, doneAction, 0));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            // Fatal errors are rethrown, others are reported and passed out wrapped in an NPE.
            nb.d_2.m0(error);
            eb.a_2.i0(error);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(error);
            throw wrapped;
        }
        ((DisposableContainer) disposables).add(observer);
    }

    public final void rejectTransaction() {
        TransactionStore store = this.store;
        g_2 stream = store.createTransactionStream(this.transactionDetails, false);
        xb.c_2 mapped = new xb.c_2(stream, new ViewBindingWrapper(14, store), 0);
        xb.c_2 handled = new xb.c_2(mapped, new TransactionResponseHandler(store), 1);
        subscribeTransaction(new ub.c_2(1, handled), new d0_2(0, this, TransactionPresenter.class, "onTransactionRejected", "onTransactionRejected()V", 0, 3));
    }
}
