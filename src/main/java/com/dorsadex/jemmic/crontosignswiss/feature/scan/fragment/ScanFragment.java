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

import common.CommonUtils;

import d3.g_2;

import dialogs.DialogFactory;

import errordialog.ErrorDialogFragment;
import errordialog.ErrorDialogListener;

import app.flow.BaseFlowFragmentHost;
import app.flow.FlowView;

import io.fotoapparat.view.CameraView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Future;

import jc.Lazy;

import app.messaging.internal.ComponentContainer;

import o1.ViewBinding;

import app.activation.FeatureModule;
import scan.ScanFragmentPresenter;
import app.scan.ScanHost;
import app.scan.ScanResultHandler;

import wc.Intrinsics;

/**
 * Camera scan screen. The host activity must implement FeatureModule. The view binding exists only
 * between getBinding and K().
 */
public final class ScanFragment extends BaseFlowFragmentHost<ScanFragmentPresenter> implements ScanHost, ErrorDialogListener {
    /**
     * Set by getBinding and cleared in K(), so it is null after the view is torn down.
     */
    public ComponentContainer binding;
    public oa.b_2 scanController;
    public FeatureModule listener;
    public final Object presenter;
    public ErrorDialogFragment permissionDialog;

    public ScanFragment() {
        this.presenter = nb.a_2.J(new FactoryLambda(this, 3, new DispatchLambda(3, this)));
    }

    @Override
    public final void onAttach(Context context) {
        FeatureModule featureModule;
        Intrinsics.f(context, "context");
        super.onAttach(context);
        // A host without FeatureModule fails at attach time, so listener is always set before
        // onCancelClicked can read it.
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
    public final void J() {
        o0 = true;
    }

    @Override
    public final void K() {
        this.binding = null;
        super.K();
    }

    @Override
    public final void N() {
        super.N();
        // Every call to N() also stops the camera and acts on the presenter's disposables.
        stopScanning();
    }

    @Override
    public final void P(Bundle bundle) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        ComponentContainer componentContainer = this.binding;
        // Requires getBinding to have run first. A null binding throws here instead of failing
        // later on the toolbar.
        Intrinsics.c(componentContainer);
        ((JemmicToolbar) componentContainer.queue).setSeparatorVisibility(false);
    }

    @Override
    public final void openAppSettings() {
        // The presenter's target is cast back to this fragment. With no context, the settings
        // screen is simply not opened.
        ScanFragment scanFragment = (ScanFragment) (ScanHost) ((FlowView) getPresenter().target);
        Context context = scanFragment.i();
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A "package" URI with this app's package name opens the system details page for this
            // app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            scanFragment.startActivity(intent);
        }
    }

    @Override
    public final ViewBinding getBinding() {
        View inflate = t().inflate(R.layout.fragment_scan, null, false);
        // missingId is updated before each lookup, so the exception names the first absent view.
        // For example, if the toolbar is absent, the message ends with the resource name of
        // R.id.toolbar.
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
                                // Stored as well as returned, because onViewCreated and K() read
                                // the field.
                                return this.binding = new ComponentContainer((ConstraintLayout) inflate, cameraView, imageView, jemmicToolbar, textView, 1);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final ScanFragmentPresenter getPresenter() {
        return (ScanFragmentPresenter) ((Lazy) this.presenter).a();
    }

    public final void removeGifFragment() {
        // Does nothing when no fragment carries this tag.
        Fragment found = n().findFragmentByTag("tag_gif_animation");
        if (found != null) {
            FragmentManager childFragmentManager = n();
            Intrinsics.e(childFragmentManager, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
            transaction.i(found);
            transaction.f(true, true);
        }
    }

    public final void stopScanning() {
        oa.b_2 cameraController = this.scanController;
        // With no controller set, only the presenter's disposables are touched below.
        if (cameraController != null) {
            cameraController.e.getClass();
            g_2.g();
            n5.b_2 executor = cameraController.d;
            LinkedList linkedList = (LinkedList) executor.x;
            // Cancel the camera tasks that are still pending
            ArrayList arrayList = new ArrayList();
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (n5.b_2.r((Future) next)) {
                    arrayList.add(next);
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((Future) it2.next()).cancel(true);
            }
            linkedList.clear();
            executor.l(new sa.a_2(false, new oa.a_2(cameraController, 1)));
        }
        ((ob.a_2) getPresenter().disposables).b();
    }

    @Override
    public final void onCancelClicked() {
        FeatureModule featureModule = ((ScanFragment) (ScanHost) ((FlowView) getPresenter().target)).listener;
        if (featureModule != null) {
            featureModule.onCancel();
        } else {
            Intrinsics.k("listener");
            throw null;
        }
    }

    public final void showCameraPermissionError() {
        DialogFragment dialogFragment = this.permissionDialog;
        if (dialogFragment != null) {
            // While an earlier permission dialog is still showing, no second one is stacked on
            // top.
            Dialog dialog = dialogFragment.S0;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        ErrorDialogFragment errorDialog = DialogFactory.createErrorDialog(x(R.string.error_standard_title), x(R.string.error_camera_permission_denied));
        // The new dialog is remembered even when B() prevents it from being shown.
        this.permissionDialog = errorDialog;
        if (B()) {
            FragmentManager parentFragmentManager = v();
            errorDialog.c0(this);
            errorDialog.h0(parentFragmentManager, "TAG_PERMISSION_ERROR_DIALOG");
        }
    }

    public final void startScanning() {
        oa.b_2 cameraController = this.scanController;
        if (cameraController != null) {
            cameraController.e.getClass();
            g_2.g();
            cameraController.d.l(new sa.a_2(false, new oa.a_2(cameraController, 0)));
        }
        ScanFragmentPresenter scanPresenter = getPresenter();
        dc.b_2 scanSubscription = scanPresenter.scanSubscription;
        // Without a presenter subscription, the camera starts but no scan results are observed.
        if (scanSubscription != null) {
            yb.d_2 scheduler = cc.e.a;
            Objects.requireNonNull(scheduler, "scheduler is null");
            wb.c_2 subscribed = new wb.c_2(1, scheduler, scanSubscription);
            ScanResultHandler eventMapper = new ScanResultHandler(scanPresenter, 2);
            nb.d_2 mapped = new wb.c_2(0, eventMapper, subscribed);
            nb.h mainScheduler = mb.b_2.a();
            int bufferSize = nb.c_2.a;
            // The buffer size must be positive before the observer is subscribed.
            if (bufferSize <= 0) {
                throw new IllegalArgumentException(a0.q_2.h(bufferSize, "bufferSize > 0 required but it was "));
            }
            ScanResultHandler onNext = new ScanResultHandler(scanPresenter, 3);
            ScanResultHandler onError = new ScanResultHandler(scanPresenter, 4);
            tb.c_2 observer = new tb.c_2(onNext, onError);
            // Deliver the scan results on the main scheduler
            try {
                if (mainScheduler instanceof yb.q_2) {
                    mapped.j0(observer);
                } else {
                    nb.g_2 worker = mainScheduler.a();
                    mapped.j0(new wb.d_2(observer, worker, bufferSize));
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                nb.d_2.m0(e);
                CommonUtils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
            ((ob.a_2) scanPresenter.disposables).a(observer);
        }
    }
}
