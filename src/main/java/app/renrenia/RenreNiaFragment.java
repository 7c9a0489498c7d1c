/*
 * Sets up the push payment confirmation screen on the binding inherited from
 * PaymentConfirmationFragment. The second button becomes the validate button, the first button is
 * made visible for rejecting, and the signature view is hidden. The presenter is built lazily on
 * first use, so both click listeners and getPresenter share one instance. onAttach must succeed
 * before closeScreen or the presenter's onAccepted runs, because both read the listener captured
 * there.
 */
package app.renrenia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;
import app.binding.DetailsScreenBinding;
import app.flow.Presenter;
import kotlin.Lazy;
import kotlin.LazyKt;

import payment.PaymentConfirmationFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation screen for a push payment. The host must implement
 * RenreNiaConfirmationFragmentListener, and closeScreen further casts it to
 * PushTransactionActivity.
 */
public final class RenreNiaFragment extends PaymentConfirmationFragment<RenreNiaPresenter> implements RenreNiaView {
    /**
     * Stored as Object and cast to Lazy at each use; getValue builds the RenreNiaPresenter once
     * and returns the same instance afterwards.
     */
    public final Object presenterProvider;
    /**
     * Null until onAttach runs, and closeScreen throws if it is still unset.
     */
    public RenreNiaConfirmationFragmentListener listener;

    public RenreNiaFragment() {
        DispatchLambda dispatchLambda = new DispatchLambda(16, this);
        // LazyKt.lazy only records the factory; the presenter is not created until the first
        // getValue call.
        this.presenterProvider = LazyKt.lazy(new FactoryLambda(this, 18, dispatchLambda));
    }

    @Override
    public final void onAttach(Context context) {
        RenreNiaConfirmationFragmentListener renreNiaConfirmationFragmentListener;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the listener interface fails attachment with
        // IllegalArgumentException, instead of failing later when a button is clicked.
        if (context instanceof RenreNiaConfirmationFragmentListener) {
            renreNiaConfirmationFragmentListener = (RenreNiaConfirmationFragmentListener) context;
        } else {
            renreNiaConfirmationFragmentListener = null;
        }
        if (renreNiaConfirmationFragmentListener != null) {
            this.listener = renreNiaConfirmationFragmentListener;
        } else {
            throw new IllegalArgumentException("Parent activity should implement RenreNiaConfirmationFragmentListener");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding is read after super.onViewCreated; checkNotNull throws if it is still null
        // at this point.
        DetailsScreenBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        MaterialButton materialButton = buttonBinding.secondButton;
        materialButton.setText(R.string.button_validate);
        materialButton.setOnClickListener(new RenreNiaClickListener(this, 0));
        DetailsScreenBinding rejectBinding = this.binding;
        Intrinsics.checkNotNull(rejectBinding);
        View view2 = rejectBinding.firstButton;
        view2.setVisibility(View.VISIBLE);
        view2.setOnClickListener(new RenreNiaClickListener(this, 1));
        DetailsScreenBinding footerBinding = this.binding;
        Intrinsics.checkNotNull(footerBinding);
        footerBinding.signatureView.setVisibility(View.GONE);
    }

    @Override
    public final Presenter getPresenter() {
        return (RenreNiaPresenter) ((Lazy) this.presenterProvider).getValue();
    }

    @Override
    public final void closeScreen() {
        RenreNiaConfirmationFragmentListener renreNiaConfirmationFragmentListener = this.listener;
        if (renreNiaConfirmationFragmentListener != null) {
            ((PushTransactionActivity) renreNiaConfirmationFragmentListener).getPresenter().routeToFlow();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
