/*
 * Shows contracts in a list, opens a confirmation dialog from a row's delete action, and on
 * confirmation runs presenter work on an IO thread. getBinding inflates the layout and stores a
 * TripleBinding; onCreate then attaches the adapter and listeners to the two buttons. The contract
 * chosen in showDeleteDialog waits in the presenter's pendingContract until onDeleteConfirmed
 * reads it. If a contract is pending, a task for it runs, followed by a query; if none is, a
 * different presenter task runs. Either subscription is added to the container held by the
 * presenter's host.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin;

import app.activation.DispatchCallable;
import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import adapters.ContractsAdapter;

import kotlin.Lazy;
import kotlin.Unit;

import callback.DisposableContainer;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import app.flow.BaseFlowActivityHost;
import app.flow.Presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.galvelin.ContractCallable;
import app.galvelin.ContractClickListener;
import app.galvelin.ContractConsumer;
import app.galvelin.ContractRunnable;
import app.galvelin.ContractsPresenter;
import app.galvelin.ContractsView;
import app.galvelin.LogErrorConsumer;

import deletecontract.DeleteContractDialogListener;

import app.binding.TripleBinding;

import license.LicenseKey;

import deletecontract.DeleteContractDialog;
import kotlin.Pair;

import java.util.List;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.exceptions.Exceptions;
import kotlin.LazyKt;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.viewbinding.ViewBindings;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.scheduler.SchedulerHolder;


public final class GalveLinActivity extends BaseFlowActivityHost implements ContractsView, DeleteContractDialogListener {

    public static final int STABILITY = 0;

    /**
     * Kotlin's lazy creates the presenter on first getValue and then reuses it. Each read casts
     * the Object field to Lazy.
     */
    public final Object presenterLazy = LazyKt.lazy(new FactoryLambda(this, 5, new DispatchLambda(5, this)));

    /**
     * Built once per activity, with showDeleteDialog as its row callback.
     */
    public final ContractsAdapter contractsAdapter = new ContractsAdapter(this::showDeleteDialog);

    /**
     * Null until getBinding succeeds. onCreate reads thirdView as the list and firstView and
     * secondView as the two buttons.
     */
    public TripleBinding binding;

    @Override
    public final ViewBinding getBinding() {
        // Inflated detached from any parent, like the settings screen's root.
        View root = getLayoutInflater().inflate(R.layout.activity_manage_contracts, null, false);
        // id holds the latest lookup so the final error can name the missing view.
        int id = R.id.bt_manage_contracts_close;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (closeButton != null) {
            id = R.id.bt_manage_contracts_deactivate;
            MaterialButton deactivateButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (deactivateButton != null) {
                id = R.id.rv_manage_contracts;
                RecyclerView contractsList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (contractsList != null) {
                    id = R.id.toolbar;
                    JemmicToolbar toolbar = (JemmicToolbar) ViewBindings.findChildViewById(root, id);
                    if (toolbar != null) {
                        id = R.id.tv_contracts_title;
                        TextView contractsTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (contractsTitle != null) {
                            // The toolbar and title are only required to exist; they are not
                            // stored in the binding.
                            this.binding = new TripleBinding(
                                    (ConstraintLayout) root,
                                    closeButton,
                                    deactivateButton,
                                    contractsList,
                                    11
                            );
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, a missing title leaves id as
        // R.id.tv_contracts_title, and the message names it.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final Presenter getPresenter() {
        // The presenter is created by the lazy factory and returned through the general Presenter
        // type.
        return (ContractsPresenter) ((Lazy) presenterLazy).getValue();
    }

    public final void submitContracts(List contracts) {
        // Rejects a null list before it reaches the adapter.
        Intrinsics.checkNotNullParameter(contracts, "contracts");
        contractsAdapter.submitList(contracts);
    }

    @Override
    public final void onDeleteConfirmed() {
        ContractsPresenter presenter = (ContractsPresenter) ((Lazy) presenterLazy).getValue();
        // Both branches register their subscription in this container.
        DisposableContainer disposables = (DisposableContainer) presenter.host;
        LicenseKey pendingContract = presenter.pendingContract;
        // unit works as a branch flag: it is set only when a contract was pending, and null
        // selects the fallback path below.
        Unit unit;
        // Example: a row's delete tap sets pendingContract, so confirming takes this branch. If
        // nothing is pending, unit stays null and the fallback below runs instead.
        if (pendingContract != null) {
            DispatchCallable dispatchCallable = new DispatchCallable(presenter, 1, pendingContract);
            Completable dispatchSource = Completable.fromCallable(dispatchCallable);
            ContractCallable contractCallable = new ContractCallable(presenter, 0);
            Single contractSource = Single.fromCallable(contractCallable);
            // andThen starts the query only after the contract task completes, and an error there
            // skips the query. Both callables run on an IO thread, and results arrive on
            // SchedulerHolder's scheduler.
            Single combined = dispatchSource.andThen(contractSource)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler());
            ContractConsumer stageConsumer = new ContractConsumer(presenter, 1);
            ContractRunnable doneRunnable = new ContractRunnable(presenter, 0);
            ContractConsumer listConsumer = new ContractConsumer(presenter, 2);
            Consumer errorCallback = LogErrorConsumer.INSTANCE;
            // A successful result goes to listConsumer, and any error goes to
            // LogErrorConsumer.INSTANCE.
            ConsumerSingleObserver observer = new ConsumerSingleObserver(listConsumer, errorCallback);
            try {
                // doFinally runs doneRunnable after success, error or disposal. stageConsumer runs
                // on the calling thread at subscribe time.
                Single stageObserver = combined.doFinally(doneRunnable);
                // The inner try turns non-fatal subscribe failures into a NullPointerException
                // with the cause attached. The outer try does the same for the doFinally step, and
                // both let NullPointerException pass unchanged.
                try {
                    stageObserver.doOnSubscribe(stageConsumer).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
            // Registering the observer lets the host's container dispose the work if it is still
            // running.
            disposables.add(observer);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // Fallback when nothing was pending. Completion runs observerRunnable, errors go to
            // LogErrorConsumer.INSTANCE, and doneRunnable runs afterwards in every case.
            ContractCallable loadCallable = new ContractCallable(presenter, 1);
            Completable loadSource = Completable.fromCallable(loadCallable).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = SchedulerHolder.getScheduler();
            Completable observed = loadSource.observeOn(mainScheduler);
            ContractConsumer subscribeConsumer = new ContractConsumer(presenter, 0);
            Completable stage = observed.doOnSubscribe(subscribeConsumer);
            ContractRunnable doneRunnable = new ContractRunnable(presenter, 1);
            ContractRunnable observerRunnable = new ContractRunnable(presenter, 2);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(LogErrorConsumer.INSTANCE, observerRunnable);
            try {
                stage.doFinally(doneRunnable).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                failure.initCause(e);
                throw failure;
            }
            disposables.add(observer);
        }
    }

    /**
     * A row's delete button: the contract waits in the presenter while the dialog asks to confirm.
     */
    public final Unit showDeleteDialog(LicenseKey contract) {
        ContractsPresenter presenter = (ContractsPresenter) ((Lazy) presenterLazy).getValue();
        // Set before the dialog is shown so that onDeleteConfirmed can read it; a later row tap
        // replaces it.
        presenter.pendingContract = contract;
        DeleteContractDialog dialog = new DeleteContractDialog();
        // The dialog receives the contract's display string under arg_serial_number. The tag lets
        // the fragment manager identify this dialog.
        dialog.setArguments(BundleKt.bundleOf(new Pair("arg_serial_number", contract.getDisplayLicense())));
        dialog.show(getSupportFragmentManager(), "dialog_delete_contract");
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; the guards below throw if the binding has not been set
        // by then.
        super.onCreate(savedInstanceState);

        TripleBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.thirdView;
        recyclerView.getContext();
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contractsAdapter);

        // The field is read again and guarded before each use.
        TripleBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding2.firstView).setOnClickListener(new ContractClickListener(this, 0));

        TripleBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding3.secondView).setOnClickListener(new ContractClickListener(this, 1));
    }
}
