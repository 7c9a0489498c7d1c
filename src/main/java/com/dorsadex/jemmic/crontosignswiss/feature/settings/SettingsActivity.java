package com.dorsadex.jemmic.crontosignswiss.feature.settings;

import activation.DispatchLambda;
import app.activation.FactoryLambda;

import base.LazyValue;

import callback.DisposableContainer;

import checks.NullChecks;

import common.DetailsBinding;

import app.flow.BaseFlowActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.f0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus.SettingsActivationStatusView;

import privanix.SettingsAction;
import privanix.SettingsCallable;
import privanix.SettingsClickListener;
import privanix.SettingsView;
import privanix.SettingsPresenter;

import deletecontract.DeleteContractDialogListener;

import functions.Callbacks;

import observers.CallbackObserver;

import pipeline.CallableSource;
import pipeline.Pipeline;
import pipeline.StageObserver;

import reactive.Failures;
import app.reactive.ResourceUtils;
import reactive.TaskScheduler;

import scheduling.WorkSchedulers;

import screen.ScreenBinding;

import tasks.TaskCallback;

import app.scheduler.SchedulerHolder;

import util.CommonUtils;

import views.SettingsBinding;

/**
 * Settings screen. Shows the info rows and the activation status, and handles the confirmation
 * from the delete-contract dialog.
 */
public final class SettingsActivity extends BaseFlowActivity implements SettingsView, DeleteContractDialogListener {

    public static final int STABILITY = 0;

    /**
     * The presenter is created on the first getPresenter() call, not when the activity is
     * constructed.
     */
    public final Object presenterLazy = ResourceUtils.lazy(new FactoryLambda(this, 4, new DispatchLambda(4, this)));

    public SettingsBinding binding;

    @Override
    public final ScreenBinding getBinding() {
        // Inflated without a parent. `id` always holds the last root-level ID looked up, so the
        // exception at the end names the view that was missing.
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        int id = R.id.bt_settings_deactivate;
        MaterialButton deactivateButton = (MaterialButton) CommonUtils.findChild(root, id);
        missingView:
        {
            if (deactivateButton != null) {
                id = R.id.bt_settings_neutral_close;
                MaterialButton neutralCloseButton = (MaterialButton) CommonUtils.findChild(root, id);
                if (neutralCloseButton != null) {
                    id = R.id.bt_settings_positive;
                    MaterialButton positiveButton = (MaterialButton) CommonUtils.findChild(root, id);
                    if (positiveButton != null) {
                        // The info block's children are looked up inside infoView using infoId. A
                        // missing child is reported through the throw inside this block, not the
                        // one at the end.
                        id = R.id.cl_settings_info;
                        View infoView = CommonUtils.findChild(root, id);
                        if (infoView != null) {
                            int infoId = R.id.center_guideline;
                            // The guideline is required to exist but is not kept in the binding.
                            Guideline centerGuideline = (Guideline) CommonUtils.findChild(infoView, infoId);
                            if (centerGuideline != null) {
                                infoId = R.id.di_settings_app_version;
                                DetailsItem diSettingsAppVersion = (DetailsItem) CommonUtils.findChild(infoView, infoId);
                                if (diSettingsAppVersion != null) {
                                    infoId = R.id.di_settings_device;
                                    DetailsItem diSettingsDevice = (DetailsItem) CommonUtils.findChild(infoView, infoId);
                                    if (diSettingsDevice != null) {
                                        infoId = R.id.di_settings_language;
                                        DetailsItem diSettingsLanguage = (DetailsItem) CommonUtils.findChild(infoView, infoId);
                                        if (diSettingsLanguage != null) {
                                            infoId = R.id.di_settings_os;
                                            DetailsItem diSettingsOs = (DetailsItem) CommonUtils.findChild(infoView, infoId);
                                            if (diSettingsOs != null) {
                                                DetailsBinding clSettingsInfo = new DetailsBinding(
                                                        (ConstraintLayout) infoView,
                                                        diSettingsAppVersion,
                                                        diSettingsDevice,
                                                        diSettingsLanguage,
                                                        diSettingsOs,
                                                        2
                                                );
                                                // The scroll view, toolbar and status title are only
                                                // checked for presence. None of them is stored in
                                                // the binding.
                                                id = R.id.sv_activation_code_content;
                                                ScrollView svActivationCodeContent = (ScrollView) CommonUtils.findChild(root, id);
                                                if (svActivationCodeContent != null) {
                                                    id = R.id.toolbar;
                                                    JemmicToolbar toolbar = (JemmicToolbar) CommonUtils.findChild(root, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tv_status_title;
                                                        TextView statusTitle = (TextView) CommonUtils.findChild(root, id);
                                                        if (statusTitle != null) {
                                                            id = R.id.tv_what_is_cronto_image;
                                                            TextView whatIsCronto = (TextView) CommonUtils.findChild(root, id);
                                                            if (whatIsCronto != null) {
                                                                id = R.id.view_activation_status;
                                                                SettingsActivationStatusView activationStatus = (SettingsActivationStatusView) CommonUtils.findChild(root, id);
                                                                if (activationStatus != null) {
                                                                    SettingsBinding binding = new SettingsBinding();
                                                                    binding.root = (ConstraintLayout) root;
                                                                    binding.deactivateButton = deactivateButton;
                                                                    binding.neutralCloseButton = neutralCloseButton;
                                                                    binding.positiveButton = positiveButton;
                                                                    binding.infoBinding = clSettingsInfo;
                                                                    binding.whatIsCronto = whatIsCronto;
                                                                    binding.activationStatus = activationStatus;
                                                                    // Stored before returning. onCreate and
                                                                    // configureButtons throw if this field is still null
                                                                    // when they run.
                                                                    this.binding = binding;
                                                                    return binding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a root-level view after the info
                                                // block is missing. It skips the infoId message so
                                                // the final throw reports `id`.
                                                break missingView;
                                            }
                                        }
                                    }
                                }
                            }
                            // Resolved through infoView because infoId refers to a child of the
                            // info block.
                            String resName = infoView.getResources().getResourceName(infoId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }
                    }
                }
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final SettingsPresenter getPresenter() {
        return (SettingsPresenter) ((LazyValue) presenterLazy).getValue();
    }

    /**
     * Swaps the deactivate button for the neutral close button. INVISIBLE keeps the deactivate
     * button's space in the layout, so the constraints do not shift.
     */
    public final void configureButtons() {
        SettingsBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            // Ends the branch for the compiler. If throwUninitialized ever returned, this line
            // still throws a NullPointerException.
            throw null;
        }
        ((MaterialButton) binding.deactivateButton).setVisibility(View.INVISIBLE);
        ((MaterialButton) binding.neutralCloseButton).setVisibility(View.VISIBLE);
        ((MaterialButton) binding.neutralCloseButton).setOnClickListener(new SettingsClickListener(this, 5));
    }

    @Override
    public final void showActivation() {
        Intent intent = new Intent(this, ActivationActivity.class);
        // If an ActivationActivity is already in the task, it is brought to the front instead of a
        // second one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public final void onDeleteConfirmed() {
        // The delete callable is subscribed on the IO scheduler. Its result is passed on through
        // the scheduler from SchedulerHolder.
        SettingsPresenter presenter = getPresenter();
        SettingsCallable deleteCallable = new SettingsCallable(presenter, 0);
        Pipeline deleteSource = new CallableSource(0, deleteCallable).subscribeOn(WorkSchedulers.IO);
        TaskScheduler mainScheduler = SchedulerHolder.getScheduler();
        Pipeline observed = new Pipeline(deleteSource, mainScheduler, 0);
        TaskCallback finallyCallback = new TaskCallback(11, presenter);
        ResourceUtils stage = new Pipeline(observed, finallyCallback, 2);
        SettingsAction doneAction = new SettingsAction(presenter, 0);
        SettingsAction observerAction = new SettingsAction(presenter, 1);
        CallbackObserver observer = new CallbackObserver(Callbacks.DEFAULT_HANDLER, 0, observerAction);
        try {
            // The observer is added to the presenter's disposables only if subscribe returns
            // normally. A throw here leaves it untracked.
            stage.subscribe(new StageObserver(observer, doneAction, 0));
        } catch (NullPointerException e) {
            // NullPointerExceptions pass through unwrapped and are not reported.
            throw e;
        } catch (Throwable e) {
            // Non-fatal failures are reported and handed on wrapped in an unchecked exception
            Failures.throwIfFatal(e);
            CommonUtils.reportError(e);
            // The NullPointerException type only carries the failure. The original throwable is
            // kept as its cause.
            NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            failure.initCause(e);
            throw failure;
        }
        ((DisposableContainer) presenter.disposables).add(observer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because the binding field is read right after it and must already be
        // set.
        super.onCreate(savedInstanceState);

        SettingsBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding.whatIsCronto).setOnClickListener(new SettingsClickListener(this, 1));

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        NullChecks.checkExpressionNotNull(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // The callback is registered with this activity as lifecycle owner. It is only active
        // while the activity is started and is removed when the activity is destroyed.
        scan.DispatchLambda callback = new scan.DispatchLambda(1, this);
        dispatcher.addCallback(this, new f0_2(callback));
    }
}
