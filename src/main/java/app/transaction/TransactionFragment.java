/*
 * Payment confirmation screen for a transaction. It creates its presenter lazily and closes when
 * the second button is tapped.
 */
package app.transaction;

import android.os.Bundle;
import android.view.View;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;
import app.binding.DetailsScreenBinding;
import app.flow.Presenter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import payment.PaymentConfirmationFragment;

public final class TransactionFragment extends PaymentConfirmationFragment<TransactionPresenter> implements TransactionView {
    public final Object presenter;

    public TransactionFragment() {
        DispatchLambda dispatchLambda = new DispatchLambda(11, this);
        // LazyKt.lazy builds the presenter on first access through a FactoryLambda that wraps a
        // DispatchLambda bound to this fragment.
        this.presenter = LazyKt.lazy(new FactoryLambda(this, 12, dispatchLambda));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DetailsScreenBinding detailsScreenBinding = this.binding;
        Intrinsics.checkNotNull(detailsScreenBinding);
        detailsScreenBinding.secondButton.setOnClickListener(v -> closeScreen());
    }

    @Override
    public final Presenter getPresenter() {
        // The field is typed Object, so it is cast to Lazy before its value is read and cast to
        // TransactionPresenter.
        return (TransactionPresenter) ((Lazy) this.presenter).getValue();
    }
}
