package com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin;

import app.activation.DispatchCallable;
import activation.DispatchLambda;
import app.activation.FactoryLambda;

import adapters.ContractsAdapter;

import base.LazyValue;
import base.VoidResult;

import callback.DisposableContainer;

import chains.ChainedSource;

import checks.NullChecks;

import app.messaging.internal.ActivityAction;

import app.flow.BaseFlowActivityHost;
import app.flow.Presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.v_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import contractlist.ContractCallable;
import app.galvelin.ContractClickListener;
import app.galvelin.ContractConsumer;
import app.galvelin.ContractRunnable;
import app.galvelin.ContractsPresenter;
import app.galvelin.ContractsView;
import app.galvelin.LogErrorConsumer;

import deletecontract.DeleteContractDialogListener;

import detection.DetectionResult;

import dialog.DialogRequest;

import diff.DiffTask;
import diff.ListDiffer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import observers.CallbackObserver;

import pipeline.CallableSource;
import pipeline.Pipeline;
import pipeline.StageObserver;

import reactive.Failures;
import app.reactive.ResourceUtils;
import reactive.TaskScheduler;
import reactive.ValueSource;

import scheduling.WorkSchedulers;

import screen.ScreenBinding;

import sources.CallableWrapper;

import tasks.TaskCallback;

import app.scheduler.SchedulerHolder;

import util.CommonUtils;

/**
 * Lists the contracts and handles the confirmation from the delete-contract dialog. What happens
 * depends on whether the presenter has a pending dialog request.
 */
public final class GalveLinActivity extends BaseFlowActivityHost implements ContractsView, DeleteContractDialogListener {

    public static final int STABILITY = 0;

    /**
     * The presenter is built lazily on first access through getPresenter() or onDeleteConfirmed().
     */
    public final Object presenterLazy = ResourceUtils.lazy(new FactoryLambda(this, 5, new DispatchLambda(5, this)));

    /**
     * Created with the activity, so it exists before the binding does. onCreate attaches it to the
     * list.
     */
    public final ContractsAdapter contractsAdapter = new ContractsAdapter(new ActivityAction(4, this));

    /**
     * Set by getBinding. onCreate throws if it is still null.
     */
    public DetectionResult binding;

    @Override
    public final ScreenBinding getBinding() {
        // `id` tracks the last looked-up view so the failure message names the missing one. The
        // toolbar and title are only checked for presence.
        View root = getLayoutInflater().inflate(R.layout.activity_manage_contracts, null, false);
        int id = R.id.bt_manage_contracts_close;
        MaterialButton closeButton = (MaterialButton) CommonUtils.findChild(root, id);
        if (closeButton != null) {
            id = R.id.bt_manage_contracts_deactivate;
            MaterialButton deactivateButton = (MaterialButton) CommonUtils.findChild(root, id);
            if (deactivateButton != null) {
                id = R.id.rv_manage_contracts;
                RecyclerView contractsList = (RecyclerView) CommonUtils.findChild(root, id);
                if (contractsList != null) {
                    id = R.id.toolbar;
                    JemmicToolbar toolbar = (JemmicToolbar) CommonUtils.findChild(root, id);
                    if (toolbar != null) {
                        id = R.id.tv_contracts_title;
                        TextView contractsTitle = (TextView) CommonUtils.findChild(root, id);
                        if (contractsTitle != null) {
                            this.binding = new DetectionResult(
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
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final Presenter getPresenter() {
        return (ContractsPresenter) ((LazyValue) presenterLazy).getValue();
    }

    /**
     * Rejects a null list. An empty first list still goes down the direct path and calls
     * onInserted(0, 0).
     */
    public final void submitContracts(List contracts) {
        NullChecks.checkParameterNotNull(contracts, "contracts");
        ListDiffer differ = contractsAdapter.differ;
        TaskCallback updateCallback = differ.updateCallback;
        // The counter is bumped on every call, including the early return below. The background
        // task receives the value as it was at submission.
        int generation = ++differ.generation;
        List previousList = differ.list;
        // The check is by reference. Resubmitting the same list after changing it in place does
        // nothing.
        if (contracts == previousList) {
            return;
        }
        // Nothing shown yet: take the list as it is, otherwise diff against it in the background
        if (previousList == null) {
            differ.list = contracts;
            differ.readOnlyList = Collections.unmodifiableList(contracts);
            // Everything counts as inserted from position 0. For example, 3 contracts give
            // onInserted(0, 3).
            updateCallback.onInserted(0, contracts.size());
            differ.notifyListChanged();
            return;
        }
        ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, previousList, contracts, generation));
    }

    @Override
    public final void onDeleteConfirmed() {
        ContractsPresenter presenter = (ContractsPresenter) ((LazyValue) presenterLazy).getValue();
        DisposableContainer disposables = (DisposableContainer) presenter.disposables;
        DialogRequest pendingDialog = presenter.pendingDialog;
        VoidResult unit;
        if (pendingDialog != null) {
            DispatchCallable dispatchCallable = new DispatchCallable(presenter, 1, pendingDialog);
            CallableSource dispatchSource = new CallableSource(0, dispatchCallable);
            ContractCallable contractCallable = new ContractCallable(presenter, 0);
            CallableWrapper contractSource = new CallableWrapper(2, contractCallable);
            // Subscribed on the IO scheduler, and results are observed on the scheduler from
            // SchedulerHolder.
            ValueSource combined = new ChainedSource(contractSource, 0, dispatchSource)
                    .subscribeOn(WorkSchedulers.IO)
                    .observeOn(SchedulerHolder.getScheduler());
            ContractConsumer stageConsumer = new ContractConsumer(presenter, 1);
            ContractRunnable doneRunnable = new ContractRunnable(presenter, 0);
            ContractConsumer errorConsumer = new ContractConsumer(presenter, 2);
            TaskCallback dialogCallback = new TaskCallback(14, pendingDialog);
            CallbackObserver observer = new CallbackObserver(errorConsumer, 1, dialogCallback);
            try {
                StageObserver stageObserver = new StageObserver(observer, doneRunnable, 1);
                try {
                    // The inner catch already wraps failures as NullPointerException, so the outer
                    // catch only wraps throwables from building the StageObserver. Unlike the load
                    // path, nothing here is reported.
                    combined.subscribe(new v_2(stageObserver, stageConsumer));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Failures.throwIfFatal(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Failures.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
            // Tracked only after subscribe returns normally.
            disposables.add(observer);
            unit = VoidResult.INSTANCE;
        } else {
            unit = null;
        }
        // A null `unit` means there was no pending dialog request.
        if (unit == null) {
            ContractCallable loadCallable = new ContractCallable(presenter, 1);
            Pipeline loadSource = new CallableSource(0, loadCallable).subscribeOn(WorkSchedulers.IO);
            TaskScheduler mainScheduler = SchedulerHolder.getScheduler();
            Pipeline observed = new Pipeline(loadSource, mainScheduler, 0);
            ContractConsumer finallyConsumer = new ContractConsumer(presenter, 0);
            ResourceUtils stage = new Pipeline(observed, finallyConsumer, 2);
            ContractRunnable doneRunnable = new ContractRunnable(presenter, 1);
            ContractRunnable observerRunnable = new ContractRunnable(presenter, 2);
            // Errors on this path go to LogErrorConsumer, not a presenter consumer.
            CallbackObserver observer = new CallbackObserver(LogErrorConsumer.INSTANCE, 0, observerRunnable);
            try {
                // A non-fatal failure is reported first and then wrapped, with the original kept
                // as the cause.
                stage.subscribe(new StageObserver(observer, doneRunnable, 0));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Failures.throwIfFatal(e);
                CommonUtils.reportError(e);
                NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                failure.initCause(e);
                throw failure;
            }
            disposables.add(observer);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DetectionResult binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.contractsList;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(contractsAdapter);

        // The field is read and checked again before each use, so every access throws the same way
        // if it is unset.
        DetectionResult binding2 = this.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) binding2.closeButton).setOnClickListener(new ContractClickListener(this, 0));

        DetectionResult binding3 = this.binding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) binding3.deactivateButton).setOnClickListener(new ContractClickListener(this, 1));
    }
}
