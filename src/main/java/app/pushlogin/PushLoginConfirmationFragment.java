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
import app.reactive.ResourceUtils;
import runtime.Intrinsics;
import jc.Lazy;
import jc.LazyMode;

/**
 * Push login variant of the confirmation screen. The signature view is hidden, and the presenter
 * is created on first access.
 */
public final class PushLoginConfirmationFragment extends LoginConfirmationFragment<PushLoginConfirmationPresenter> implements PushLoginConfirmationView {
    public PushLoginConfirmationListener listener;
    public final Object presenter;

    public PushLoginConfirmationFragment() {
        DispatchLambda dispatchLambda = new DispatchLambda(14, this);
        LazyMode[] lazyModes = LazyMode.$VALUES;
        // The presenter is built lazily, not in the constructor, so it is first created when
        // getPresenter or a click asks for it.
        this.presenter = ResourceUtils.lazy(new FactoryLambda(this, 16, dispatchLambda));
    }

    @Override
    public final void onAttach(Context context) {
        // The host must implement PushLoginConfirmationListener, or attaching throws.
        Intrinsics.f(context, "context");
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
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        SignatureScreenBinding signatureScreenBinding = this.binding;
        Intrinsics.c(signatureScreenBinding);
        signatureScreenBinding.titleView.setText(x(R.string.login_push_validate_description));
        SignatureScreenBinding signatureScreenBinding2 = this.binding;
        Intrinsics.c(signatureScreenBinding2);
        // The layout's cancel button is relabelled validate and wired to accept (action 0). The
        // accept button is made visible and wired to reject (action 1).
        MaterialButton materialButton = (MaterialButton) signatureScreenBinding2.cancelButton;
        materialButton.setText(R.string.button_validate);
        materialButton.setOnClickListener(new PushLoginClickListener(this, 0));
        SignatureScreenBinding signatureScreenBinding3 = this.binding;
        Intrinsics.c(signatureScreenBinding3);
        View acceptView = signatureScreenBinding3.acceptButton;
        acceptView.setVisibility(0);
        acceptView.setOnClickListener(new PushLoginClickListener(this, 1));
        // The signature view is removed from layout, since push login shows no signature code.
        SignatureScreenBinding signatureScreenBinding4 = this.binding;
        Intrinsics.c(signatureScreenBinding4);
        ((SignatureView) signatureScreenBinding4.signatureView).setVisibility(8);
    }

    @Override
    public final Presenter getPresenter() {
        return (PushLoginConfirmationPresenter) ((Lazy) this.presenter).a();
    }

    @Override
    public final void closeActivity() {
        // Closing goes through the host's presenter. The cast means the host must be
        // PushTransactionActivity, and a null listener throws.
        PushLoginConfirmationListener pushLoginConfirmationListener = this.listener;
        if (pushLoginConfirmationListener != null) {
            ((PushTransactionActivity) pushLoginConfirmationListener).getPresenter().close();
        } else {
            Intrinsics.k("listener");
            throw null;
        }
    }
}
