/*
 * Implements FlowNavigator for activities by launching the screen for each flow outcome chosen by
 * FlowPresenter.routeToFlow or other callers; BaseFlowFragment forwards most of its navigation
 * here.
 */
package app.flow;

import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;

import kotlin.jvm.internal.Intrinsics;

import util.CommonUtils;

public abstract class BaseFlowActivity extends BaseFlowActivityHost implements FlowNavigator {
    @Override
    public void showNotActivated() {
        CommonUtils.startActivityClearingStack(this, HomeNotActivatedActivity.class);
    }

    @Override
    public void showScan() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, and only then is the scan screen started.
        finishAffinity();
        startActivity(new android.content.Intent(this, ScanActivity.class));
    }

    @Override
    public void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        // This activity stays open under the error screen, and the redirect flag is false, the
        // same value that BaseFlowFragment.showError passes.
        Intent putExtra = new android.content.Intent(this, ErrorActivity.class).putExtra("error_throwable_extra", th).putExtra("redirect_to_home_extra", false);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        startActivity(putExtra);
    }

    @Override
    public void showActivation() {
        CommonUtils.startActivityClearingStack(this, ActivationActivity.class);
    }

    @Override
    public void showReactivation() {
        CommonUtils.startActivityClearingStack(this, ReactivationConfirmationCodeActivity.class);
    }
}
