package app.flow;

import android.content.Intent;

//TEMP import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
//TEMP import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
//TEMP import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
//TEMP import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
//TEMP import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;

import kotlin.jvm.internal.Intrinsics;

import util.CommonUtils;

/**
 * Activity side of flow navigation. Most targets go through
 * CommonUtils.startActivityClearingStack; the error screen is opened on top instead.
 */
public abstract class BaseFlowActivity extends BaseFlowActivityHost implements FlowNavigator {
    @Override
    public void showNotActivated() {
        startClearingStackTemp(new android.content.Intent().setClassName(this, "com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity")); // TEMP(start)
    }

    @Override
    public void showScan() {
        // Finishes every activity in this affinity before opening the scan screen, so back does
        // not return to the earlier flow.
        finishAffinity();
        startActivity(new android.content.Intent().setClassName(this, "com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity")); // TEMP(start)
    }

    @Override
    public void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        // The throwable travels as a Serializable extra. Passing false for the redirect extra
        // keeps the error screen from sending the user home.
        Intent putExtra = new android.content.Intent().setClassName(this, "com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity").putExtra("error_throwable_extra", th).putExtra("redirect_to_home_extra", false);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        startActivity(putExtra);
    }

    @Override
    public void showActivation() {
        startClearingStackTemp(new android.content.Intent().setClassName(this, "com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity")); // TEMP(start)
    }

    @Override
    public void showReactivation() {
        startClearingStackTemp(new android.content.Intent().setClassName(this, "com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity")); // TEMP(start)
    }

    private void startClearingStackTemp(Intent intent) { // TEMP(start): CommonUtils.startActivityClearingStack
        startActivity(intent);
        finishAffinity();
    }
}
