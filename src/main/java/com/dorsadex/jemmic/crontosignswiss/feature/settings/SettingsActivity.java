/*
 * Builds the settings screen from its inflated layout, wires its buttons and back handling, and
 * hands user actions to a presenter created lazily on first use. getBinding looks up each required
 * view, builds the binding and stores it in a field. onCreate and configureButtons read that field
 * and throw if it is still null, so getBinding must have run before they are called. A confirmed
 * delete runs a presenter task on the IO scheduler and delivers its results on the scheduler from
 * SchedulerHolder. The subscription is then added to the container held by the presenter's host.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.settings;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import kotlin.Lazy;

import callback.DisposableContainer;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SettingsDetailsBinding;

import app.flow.BaseFlowActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus.SettingsActivationStatusView;

import privanix.DeleteDialogTask;
import privanix.BackgroundTask;
import privanix.SettingsClickListener;
import privanix.SettingsView;
import privanix.SettingsPresenter;

import deletecontract.DeleteContractDialogListener;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.exceptions.Exceptions;
import kotlin.LazyKt;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.viewbinding.ViewBinding;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.scheduler.SchedulerHolder;

import androidx.viewbinding.ViewBindings;

import app.binding.ActivitySettingsBinding;

public final class SettingsActivity extends BaseFlowActivity implements SettingsView, DeleteContractDialogListener {

    public static final int STABILITY = 0;

    /**
     * Kotlin's lazy runs the factory once, on the first getValue in getPresenter, and returns the
     * same presenter after that. The field is typed Object, so every read casts it to Lazy.
     */
    public final Object presenterLazy = LazyKt.lazy(new FactoryLambda(this, 4, new DispatchLambda(4, this)));

    /**
     * Assigned only at the end of a successful getBinding. While it is null, the guards in
     * configureButtons and onCreate throw UninitializedPropertyAccessException.
     */
    public ActivitySettingsBinding binding;

    @Override
    public final ViewBinding getBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and the
        // caller decides where it goes.
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id always holds the most recent root-level lookup, so a failed lookup can name the
        // missing view in the error at the end of the method.
        int id = R.id.bt_settings_deactivate;
        MaterialButton deactivateButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
        // A break out of this labeled block skips the nested-view error and lands on the
        // root-level error report, which uses id.
        missingView:
        {
            if (deactivateButton != null) {
                id = R.id.bt_settings_neutral_close;
                MaterialButton neutralCloseButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (neutralCloseButton != null) {
                    id = R.id.bt_settings_positive;
                    MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                    if (positiveButton != null) {
                        id = R.id.cl_settings_info;
                        View infoView = ViewBindings.findChildViewById(root, id);
                        if (infoView != null) {
                            // The info card's children are searched inside infoView, not root.
                            // They use their own infoId, so a miss here is reported through
                            // infoView's resources with the nested ID.
                            int infoId = R.id.center_guideline;
                            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(infoView, infoId);
                            // The guideline only has to exist; it is not passed to the nested
                            // binding.
                            if (centerGuideline != null) {
                                infoId = R.id.di_settings_app_version;
                                DetailsItem diSettingsAppVersion = (DetailsItem) ViewBindings.findChildViewById(infoView, infoId);
                                if (diSettingsAppVersion != null) {
                                    infoId = R.id.di_settings_device;
                                    DetailsItem diSettingsDevice = (DetailsItem) ViewBindings.findChildViewById(infoView, infoId);
                                    if (diSettingsDevice != null) {
                                        infoId = R.id.di_settings_language;
                                        DetailsItem diSettingsLanguage = (DetailsItem) ViewBindings.findChildViewById(infoView, infoId);
                                        if (diSettingsLanguage != null) {
                                            infoId = R.id.di_settings_os;
                                            DetailsItem diSettingsOs = (DetailsItem) ViewBindings.findChildViewById(infoView, infoId);
                                            if (diSettingsOs != null) {
                                                SettingsDetailsBinding clSettingsInfo = new SettingsDetailsBinding(
                                                        (ConstraintLayout) infoView,
                                                        diSettingsAppVersion,
                                                        diSettingsDevice,
                                                        diSettingsLanguage,
                                                        diSettingsOs,
                                                        2
                                                );
                                                // Lookups return to the root, and id again tracks
                                                // the current one for error reporting.
                                                id = R.id.sv_activation_code_content;
                                                ScrollView svActivationCodeContent = (ScrollView) ViewBindings.findChildViewById(root, id);
                                                if (svActivationCodeContent != null) {
                                                    id = R.id.toolbar;
                                                    JemmicToolbar toolbar = (JemmicToolbar) ViewBindings.findChildViewById(root, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tv_status_title;
                                                        TextView statusTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (statusTitle != null) {
                                                            id = R.id.tv_what_is_cronto_image;
                                                            TextView whatIsCronto = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (whatIsCronto != null) {
                                                                id = R.id.view_activation_status;
                                                                SettingsActivationStatusView activationStatus = (SettingsActivationStatusView) ViewBindings.findChildViewById(root, id);
                                                                if (activationStatus != null) {
                                                                    // Only the root, the three buttons, the info
                                                                    // binding, the what-is text and the status view are
                                                                    // kept. The scroll view, toolbar and status title
                                                                    // are checked for presence but not stored.
                                                                    ActivitySettingsBinding binding = new ActivitySettingsBinding();
                                                                    binding.root = (ConstraintLayout) root;
                                                                    binding.deactivateButton = deactivateButton;
                                                                    binding.neutralCloseButton = neutralCloseButton;
                                                                    binding.positiveButton = positiveButton;
                                                                    binding.infoBinding = clSettingsInfo;
                                                                    binding.whatIsCronto = whatIsCronto;
                                                                    binding.activationStatus = activationStatus;
                                                                    this.binding = binding;
                                                                    return binding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // A null in any root-level lookup after the info
                                                // card was built jumps past the nested error. For
                                                // example, a missing toolbar leaves id as
                                                // R.id.toolbar, and the final message names it.
                                                break missingView;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when one of the four nested lookups returned null.
                            // getResourceName yields the full package:type/name string for the
                            // message.
                            String resName = infoView.getResources().getResourceName(infoId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }
                    }
                }
            }
        }
        // Reached when one of the first four root lookups fails, or through the break at the end
        // of the labeled block.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final SettingsPresenter getPresenter() {
        return (SettingsPresenter) ((Lazy) presenterLazy).getValue();
    }

    /**
     * Switches the screen to a single close action. INVISIBLE hides the deactivate button but
     * keeps its space in the layout.
     */
    public final void configureButtons() {
        ActivitySettingsBinding binding = this.binding;
        if (binding == null) {
            // This call always throws, so the throw null below is never reached; it only ends the
            // branch for Java's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding.deactivateButton).setVisibility(View.INVISIBLE);
        ((MaterialButton) binding.neutralCloseButton).setVisibility(View.VISIBLE);
        ((MaterialButton) binding.neutralCloseButton).setOnClickListener(new SettingsClickListener(this, 5));
    }

    @Override
    public final void showActivation() {
        Intent intent = new Intent(this, ActivationActivity.class);
        // REORDER_TO_FRONT brings an existing ActivationActivity in this task to the front instead
        // of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public final void onDeleteConfirmed() {
        SettingsPresenter presenter = getPresenter();
        BackgroundTask deleteCallable = new BackgroundTask(presenter, 0);
        Completable deleteSource = Completable.fromCallable(deleteCallable).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = SchedulerHolder.getScheduler();
        Completable observed = deleteSource.observeOn(mainScheduler);
        // doOnSubscribe runs on the calling thread during subscribe, so onSecondaryAction happens
        // before the IO work starts.
        Consumer subscribeCallback = disposable -> onSecondaryAction();
        Completable stage = observed.doOnSubscribe(subscribeCallback);
        DeleteDialogTask doneAction = new DeleteDialogTask(presenter, 0);
        DeleteDialogTask observerAction = new DeleteDialogTask(presenter, 1);
        // ON_ERROR_MISSING sends any error to RxJavaPlugins.onError wrapped in
        // OnErrorNotImplementedException. Completion runs observerAction.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(Functions.ON_ERROR_MISSING, observerAction);
        try {
            // doFinally is outermost, so doneAction runs once after completion, error or disposal.
            stage.doFinally(doneAction).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Non-fatal failures are reported and handed on wrapped in an unchecked exception
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException failure = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            failure.initCause(e);
            throw failure;
        }
        ((DisposableContainer) presenter.host).add(observer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first; the binding guard below expects the binding to be set by
        // then.
        super.onCreate(savedInstanceState);

        ActivitySettingsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.whatIsCronto).setOnClickListener(new SettingsClickListener(this, 1));

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        app.scan.DispatchLambda callback = new app.scan.DispatchLambda(1, this);
        // The callback is tied to this activity's lifecycle and starts enabled. Androidx removes
        // it when the lifecycle is destroyed, and while enabled it takes over back presses from
        // the default handling.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, callback);
    }
}
