/*
 * Shows the camera preview and drives scanning for a host activity that must implement
 * FeatureModule. startScanning queues a camera start and subscribes to the presenter's frame
 * subject, decoding on the computation scheduler and handling results on the main thread.
 * stopScanning cancels pending camera tasks, queues a stop and clears the presenter host's
 * disposables, which ends that subscription; onStop calls it, so leaving the screen releases the
 * camera. A refused camera permission shows an error dialog whose dismissal opens the app's system
 * settings and whose cancellation hands control to the activity's onCancel.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import util.CommonUtils;

import camera2.CameraController;
import camera2.CameraStartStop;

import dialog.DialogFactory;
import dialog.ErrorDialogFragment;
import dialog.ErrorDialogListener;

import io.fotoapparat.concurrent.CameraExecutor;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import callback.DisposableContainer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.flow.BaseFlowFragmentHost;
import app.flow.FlowView;

import io.fotoapparat.view.CameraView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Future;

import kotlin.Lazy;

import binding.ScanBinding;

import androidx.viewbinding.ViewBinding;

import app.activation.FeatureModule;
import app.scan.ScanPresenter;
import app.scan.ScanListener;
import app.scan.ScanHost;
import app.scan.ScanResultHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ScanFragment extends BaseFlowFragmentHost<ScanPresenter> implements ScanHost, ErrorDialogListener {
    public ScanBinding binding;
    public CameraController scanController;
    public FeatureModule listener;
    /**
     * Read as a kotlin Lazy of ScanPresenter through getPresenter, so the presenter is created on
     * first access.
     */
    public final Object presenter;
    public ErrorDialogFragment permissionDialog;

    public ScanFragment() {
        this.presenter = new jc.h(new FactoryLambda(this, 3, new DispatchLambda(3, this)));
    }

    @Override
    public final void onAttach(Context context) {
        FeatureModule featureModule;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Attaching to a context that is not a FeatureModule throws IllegalArgumentException, so
        // listener is set before any callback reads it.
        if (context instanceof FeatureModule) {
            featureModule = (FeatureModule) context;
        } else {
            featureModule = null;
        }
        if (featureModule != null) {
            this.listener = featureModule;
            return;
        }
        throw new IllegalArgumentException("Parent activity should implement ScanFragmentInteraction interface");
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        // Released so the destroyed view hierarchy is not held; the next getBinding call sets it
        // again.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after super so every stop, including moving to the background, cancels camera work
        // and drops the scan subscription.
        stopScanning();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ScanBinding componentContainer = this.binding;
        // binding must already be set by getBinding, otherwise checkNotNull throws; the toolbar
        // separator is then hidden.
        Intrinsics.checkNotNull(componentContainer);
        ((JemmicToolbar) componentContainer.toolbar).setSeparatorVisibility(false);
    }

    @Override
    public final void onErrorDismissed() {
        // The presenter's target is this fragment, so the casts resolve back to it. Opening the
        // application details settings for this package lets the user grant the refused camera
        // permission; with no activity attached nothing happens.
        ScanFragment scanFragment = (ScanFragment) (ScanHost) ((FlowView) getPresenter().target);
        Context context = scanFragment.getActivity();
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            scanFragment.startActivity(intent);
        }
    }

    @Override
    public final ViewBinding getBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_scan, null, false);
        // missingId always holds the id being looked up, so the exception names the first absent
        // view: with cv_camera and fl_camera_container present but iv_footer_icon absent, the
        // message ends with iv_footer_icon's resource name. fl_camera_container and ll_scan_footer
        // are only checked, not kept in the binding.
        int missingId = R.id.cv_camera;
        CameraView cameraView = (CameraView) CommonUtils.findChildViewById(inflate, R.id.cv_camera);
        if (cameraView != null) {
            missingId = R.id.fl_camera_container;
            if (((FrameLayout) CommonUtils.findChildViewById(inflate, R.id.fl_camera_container)) != null) {
                missingId = R.id.iv_footer_icon;
                ImageView imageView = (ImageView) CommonUtils.findChildViewById(inflate, R.id.iv_footer_icon);
                if (imageView != null) {
                    missingId = R.id.ll_scan_footer;
                    if (((LinearLayout) CommonUtils.findChildViewById(inflate, R.id.ll_scan_footer)) != null) {
                        missingId = R.id.toolbar;
                        JemmicToolbar jemmicToolbar = (JemmicToolbar) CommonUtils.findChildViewById(inflate, R.id.toolbar);
                        if (jemmicToolbar != null) {
                            missingId = R.id.tv_footer_info;
                            TextView textView = (TextView) CommonUtils.findChildViewById(inflate, R.id.tv_footer_info);
                            if (textView != null) {
                                return this.binding = new ScanBinding((ConstraintLayout) inflate, cameraView, imageView, jemmicToolbar, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final ScanPresenter getPresenter() {
        return (ScanPresenter) ((Lazy) this.presenter).getValue();
    }

    public final void removeGifFragment() {
        // Removes the child fragment tagged tag_gif_animation, if present, at once;
        // commitNowAllowingStateLoss lets this run even after state was saved.
        Fragment found = getChildFragmentManager().findFragmentByTag("tag_gif_animation");
        if (found != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(found);
            transaction.commitNowAllowingStateLoss();
        }
    }

    public final void stopScanning() {
        // Without a controller, only the presenter's disposables are cleared.
        CameraController cameraController = this.scanController;
        if (cameraController != null) {
            cameraController.logger.getClass();
            cameraController.logger.recordMethod();
            CameraExecutor executor = cameraController.executor;
            LinkedList linkedList = (LinkedList) executor.pendingFutures;
            // Cancel the camera tasks that are still pending
            ArrayList arrayList = new ArrayList();
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only futures still pending are cancelled, with interruption; finished ones are
                // simply dropped by the clear below.
                if (CameraExecutor.isPending((Future) next)) {
                    arrayList.add(next);
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((Future) it2.next()).cancel(true);
            }
            // The queue is emptied before the stop operation (CameraStartStop kind 1) is queued,
            // so the stop is not cancelled along with earlier tasks.
            linkedList.clear();
            executor.execute(new CameraExecutor.Operation(false, new CameraStartStop(cameraController, 1)));
        }
        ((DisposableContainer) getPresenter().host).clear();
    }

    @Override
    public final void onErrorCancelled() {
        // listener is set in onAttach; if it is still unset this throws instead of cancelling.
        // ScanActivity answers onCancel by finishing, closing the scan screen.
        FeatureModule featureModule = ((ScanFragment) (ScanHost) ((FlowView) getPresenter().target)).listener;
        if (featureModule != null) {
            featureModule.onCancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    public final void showCameraPermissionError() {
        // While the previous dialog is still showing nothing new is created, so repeated denials
        // do not stack dialogs.
        DialogFragment dialogFragment = this.permissionDialog;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        ErrorDialogFragment errorDialog = DialogFactory.create(getString(R.string.error_standard_title), getString(R.string.error_camera_permission_denied));
        this.permissionDialog = errorDialog;
        // The new dialog is remembered even when the fragment is not added but is shown only when
        // it is, with this fragment as its target fragment and request code 0.
        if (isAdded()) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            errorDialog.setTargetFragment(this, 0);
            errorDialog.show(parentFragmentManager, "TAG_PERMISSION_ERROR_DIALOG");
        }
    }

    public final void startScanning() {
        // Mirrors stopScanning: CameraStartStop kind 0 is queued on the camera executor to start
        // the camera.
        CameraController cameraController = this.scanController;
        if (cameraController != null) {
            cameraController.logger.getClass();
            cameraController.logger.recordMethod();
            cameraController.executor.execute(new CameraExecutor.Operation(false, new CameraStartStop(cameraController, 0)));
        }
        ScanPresenter scanPresenter = getPresenter();
        PublishSubject scanSubscription = scanPresenter.scanSubscription;
        // With no subject there is nothing to subscribe to; the subscription joins the presenter
        // host so the clear in stopScanning disposes it.
        if (scanSubscription != null) {
            // Decode each frame off the main thread and deliver the results on the main thread
            Disposable observer = scanSubscription.subscribeOn(Schedulers.computation())
                    .map(new ScanResultHandler(scanPresenter, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ScanResultHandler(scanPresenter, 3), new ScanResultHandler(scanPresenter, 4));
            ((DisposableContainer) scanPresenter.host).add(observer);
        }
    }

    /** The scan handler's name for starting the camera (app/scan/ScanResultHandler kind 0). */
    public final void startCamera() {
        startScanning();
    }
}
