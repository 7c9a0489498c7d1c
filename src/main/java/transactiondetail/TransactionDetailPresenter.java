package transactiondetail;

import app.binding.SignatureScreenBinding;
import app.flow.BasePresenter;
import app.transaction2.TransactionInfo;
import app.ui.loginconfirm.LoginConfirmationFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Offline login confirmation: shows the transaction's title, its rows and the signature code that
 * the user types back. Confirming closes the screen.
 */
public final class TransactionDetailPresenter extends BasePresenter {
    public final TransactionInfo transactionContent;

    public TransactionDetailPresenter(TransactionDetailView view, TransactionInfo transactionContent) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(transactionContent, "transactionContent");
        this.transactionContent = transactionContent;
    }

    @Override
    public final void start() {
        // The view is the login confirmation fragment, whose binding exists once its view is created.
        TransactionDetailView view = (TransactionDetailView) this.target;
        LoginConfirmationFragment fragment = (LoginConfirmationFragment) view;
        SignatureScreenBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.subtitleView.setText(transactionContent.message.text);
        if (transactionContent.entries != null) {
            fragment.addDetailItems(transactionContent.entries);
        }
        view.showSignatureCode(transactionContent.signature);
    }

    public final void confirm() {
        ((LoginConfirmationFragment) this.target).closeActivity();
    }
}
