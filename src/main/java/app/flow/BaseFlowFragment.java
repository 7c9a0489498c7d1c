/*
 * Lets fragments act as FlowNavigator by forwarding each navigation call except showError to the
 * BaseFlowActivity that hosts them; showError starts the error screen from the fragment itself.
 */
package app.flow;

import android.content.Context;
import android.content.Intent;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFlowFragment<P extends Presenter> extends BaseFlowFragmentHost<P> implements FlowNavigator {
    @Override
    public final void showNotActivated() {
        getFlowHost().showNotActivated();
    }

    @Override
    public final void showScan() {
        getFlowHost().showScan();
    }

    @Override
    public final void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        int i = ErrorActivity.DEFAULT_CODE;
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context context = requireContext();
        Intent putExtra = new Intent(context, ErrorActivity.class).putExtra("error_throwable_extra", th).putExtra("redirect_to_home_extra", false);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        startActivity(putExtra);
    }

    public final BaseFlowActivity getFlowHost() {
        Context context = getContext();
        // getContext is null once the fragment is detached, so navigating then, or from a fragment
        // hosted by another activity type, throws IllegalStateException.
        BaseFlowActivity host = context instanceof BaseFlowActivity ? (BaseFlowActivity) context : null;
        if (host == null) {
            throw new IllegalStateException("Incorrect usage of base flow abstraction");
        }
        return host;
    }

    @Override
    public final void showActivation() {
        getFlowHost().showActivation();
    }

    @Override
    public final void showReactivation() {
        getFlowHost().showReactivation();
    }
}
