/*
 * Shows a push login request for the user to validate or reject, built on the shared
 * login-confirmation screen. The presenter is created lazily on first access. onAttach requires
 * the host to implement PushLoginConfirmationListener, and onViewCreated relabels and wires the
 * shared layout's buttons and hides the signature view. closeActivity hands control to the host's
 * presenter, which routes to the next flow.
 */
package app.pushlogin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

import app.binding.SignatureScreenBinding;
import app.activation.DispatchLambda;
import app.activation.FactoryLambda;
import app.flow.Presenter;
import app.ui.loginconfirm.LoginConfirmationFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PushLoginConfirmationFragment extends LoginConfirmationFragment<PushLoginConfirmationPresenter> implements PushLoginConfirmationView {
    public PushLoginConfirmationListener listener;
    /**
     * Holds a kotlin Lazy rather than the presenter itself. getPresenter and
     * PushLoginClickListener unwrap it with getValue, so the presenter is built on first use, not
     * in the constructor.
     */
    public final Object presenter;

    public PushLoginConfirmationFragment() {
        DispatchLambda dispatchLambda = new DispatchLambda(14, this);
        this.presenter = LazyKt.lazy(new FactoryLambda(this, 16, dispatchLambda));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        PushLoginConfirmationListener pushLoginConfirmationListener = null;
        PushLoginConfirmationListener obj = context instanceof PushLoginConfirmationListener ? (PushLoginConfirmationListener) context : null;
        if (obj != null) {
            pushLoginConfirmationListener = obj;
        }
        if (pushLoginConfirmationListener == null) {
            throw new IllegalArgumentException("Parent activity should implement PushLoginConfirmationFragmentListener");
        }
        this.listener = pushLoginConfirmationListener;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SignatureScreenBinding signatureScreenBinding = this.binding;
        Intrinsics.checkNotNull(signatureScreenBinding);
        signatureScreenBinding.titleView.setText(getString(R.string.login_push_validate_description));
        SignatureScreenBinding signatureScreenBinding2 = this.binding;
        Intrinsics.checkNotNull(signatureScreenBinding2);
        MaterialButton materialButton = (MaterialButton) signatureScreenBinding2.cancelButton;
        // The layout's cancel button is relabelled validate and given action 0, so a click accepts
        // the transaction.
        materialButton.setText(R.string.button_validate);
        materialButton.setOnClickListener(new PushLoginClickListener(this, 0));
        SignatureScreenBinding signatureScreenBinding3 = this.binding;
        Intrinsics.checkNotNull(signatureScreenBinding3);
        View acceptView = signatureScreenBinding3.acceptButton;
        acceptView.setVisibility(View.VISIBLE);
        // The accept view is made visible and given action 1, so a click rejects the transaction.
        acceptView.setOnClickListener(new PushLoginClickListener(this, 1));
        SignatureScreenBinding signatureScreenBinding4 = this.binding;
        Intrinsics.checkNotNull(signatureScreenBinding4);
        ((SignatureView) signatureScreenBinding4.signatureView).setVisibility(View.GONE);
    }

    @Override
    public final Presenter getPresenter() {
        return (PushLoginConfirmationPresenter) ((Lazy) this.presenter).getValue();
    }

    @Override
    public final void closeActivity() {
        PushLoginConfirmationListener pushLoginConfirmationListener = this.listener;
        // A call made before onAttach has set the listener throws instead of routing.
        if (pushLoginConfirmationListener != null) {
            ((PushTransactionActivity) pushLoginConfirmationListener).getPresenter().routeToFlow();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
