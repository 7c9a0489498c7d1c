/*
 * Drives the accept and reject actions of a transaction screen. Each action asks TransactionStore
 * for a Single of a (String, Map) pair built from transactionDetails and sends it through
 * pushApi.responseTransaction. It maps the response with TransactionStore.fromResponse and keeps
 * only completion or failure. subscribeTransaction runs the request on the io scheduler and
 * delivers results on the Android main thread. It reports progress, errors and the final state to
 * view2 through TransactionConsumer and the subclass hooks onAccepted or onRejected.
 */
package app.notify;

import app.dualmode.ActivationFlow;

import app.flow.FlowNavigator;

import app.flow.FlowPresenter;

import app.ui.loginconfirm.LoginConfirmationView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import callback.DisposableContainer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public abstract class TransactionPresenter extends FlowPresenter {
    /**
     * Same object as the view given to the base class; getView returns it and TransactionConsumer
     * calls onSecondaryAction and showError on it.
     */
    public final FlowNavigator view2;
    public final TransactionStore store;
    public final TransactionDetails transactionDetails;

    public TransactionPresenter(LoginConfirmationView loginConfirmationView, TransactionStore store, TransactionDetails pushTransactionContent, ActivationFlow dualModeUseCase) {
        super(loginConfirmationView, dualModeUseCase);
        Intrinsics.checkNotNullParameter(loginConfirmationView, "view");
        Intrinsics.checkNotNullParameter(pushTransactionContent, "pushTransactionContent");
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
        // true marks an accept; createTransactionStream throws IllegalStateException right here,
        // before anything is subscribed, when the license is of neither kind it handles.
        Single stream = store.createTransactionStream(this.transactionDetails, true);
        // The pair's first element becomes the String argument of responseTransaction and its
        // second the Map argument.
        Single mapped = stream.flatMap(call -> store.pushApi.responseTransaction((String) ((Pair) call).getFirst(), (java.util.Map) ((Pair) call).getSecond()));
        Single handled = mapped.map(response -> TransactionStore.fromResponse((Response) response));
        // Method reference to onAccepted, run once the completable finishes without
        // error.
        subscribeTransaction(handled.ignoreElement(), () -> { onAccepted(); return Unit.INSTANCE; });
    }

    /**
     * Called on the main thread after an accept request completes without error.
     */
    public abstract void onAccepted();

    public abstract void onRejected();

    /**
     * Operator order matters: subscribeOn moves the request to the io pool, observeOn brings
     * completion and errors back to the main thread, doOnSubscribe runs TransactionConsumer kind 0
     * on subscription, and doFinally runs view2.onPrimaryAction. success runs only on completion;
     * errors go to TransactionConsumer kind 1.
     */
    public final void subscribeTransaction(Completable completable, Function0 success) {
        Completable subscribed = completable.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Completable observed = subscribed.observeOn(mainThread);
        Completable withProgress = observed.doOnSubscribe(new TransactionConsumer(this, 0));
        Action doneAction = () -> view2.onPrimaryAction();
        Action successAction = success::invoke;
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new TransactionConsumer(this, 1), successAction);
        try {
            // doFinally sits above the observer, so onPrimaryAction runs after onAccepted,
            // onRejected or showError, and also when the subscription is disposed.
            withProgress.doFinally(doneAction).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable error) {
            // Fatal errors are rethrown, others are reported and passed out wrapped in an NPE.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(error);
            throw wrapped;
        }
        ((DisposableContainer) host).add(observer);
    }

    /**
     * Same pipeline as acceptTransaction with accept set to false, ending in onRejected.
     */
    public final void rejectTransaction() {
        TransactionStore store = this.store;
        Single stream = store.createTransactionStream(this.transactionDetails, false);
        Single mapped = stream.flatMap(call -> store.pushApi.responseTransaction((String) ((Pair) call).getFirst(), (java.util.Map) ((Pair) call).getSecond()));
        Single handled = mapped.map(response -> TransactionStore.fromResponse((Response) response));
        subscribeTransaction(handled.ignoreElement(), () -> { onRejected(); return Unit.INSTANCE; });
    }
}
