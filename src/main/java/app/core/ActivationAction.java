package app.core;

import android.content.Intent;

import app.activation.FeatureModule;
import app.activation.ScanPresenter;

import com.dorsadex.jemmic.crontosignswiss.feature.pushregistration.PushRegistrationSuccessActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;

import io.reactivex.rxjava3.functions.Action;

import ui.base.BaseActivity;

/**
 * Callbacks of the scan screen's push registration (ScanPresenter.subscribe). Kind 1 ends it on
 * the view: the progress dialog is hidden, whatever the outcome. Kind 2 is its success: the
 * registration success screen opens.
 */
public final class ActivationAction implements Action {
    public final int kind;
    public final Object owner;

    public ActivationAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((BaseActivity) this.owner).onPrimaryAction();
                return;
            default:
                ScanActivity activity = (ScanActivity) (FeatureModule) ((ScanPresenter) this.owner).view;
                activity.startActivity(new Intent(activity, PushRegistrationSuccessActivity.class));
        }
    }
}
