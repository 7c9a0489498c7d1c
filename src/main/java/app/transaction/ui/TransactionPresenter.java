package app.transaction.ui;

import app.flow.BasePresenter;

import app.reactive.FieldArithmetic;

import app.transaction2.TransactionCategory;
import app.transaction2.TransactionInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionPresenter extends BasePresenter implements TransactionContract {
    public final TransactionInfo transactionContent;

    public TransactionPresenter(TransactionView view, TransactionInfo transactionContent) {
        // super must run first, so a null view reaches BasePresenter before this check rejects it.
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(transactionContent, "transactionContent");

        this.transactionContent = transactionContent;
    }

    /**
     * Assumes the target is an OfflineTransactionActivity; any other view throws
     * ClassCastException in either branch.
     */
    @Override
    public final void start() {
        TransactionView transactionView = (TransactionView) this.target;

        // Only LOGIN takes this branch. Every other category, including null, gets
        // TransactionFragment.
        if (transactionContent.getCategory() == TransactionCategory.LOGIN) {
            FragmentActivity activity = (OfflineTransactionActivity) transactionView;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            Fragment loginFragment = new app.transaction.login.LoginTransactionFragment();
            loginFragment.b0(FieldArithmetic.bundleOf(
                    new Pair(
                            "TRANSACTION_MESSAGE_ARG",
                            transactionContent
                    )
            ));

            transaction.j(
                    loginFragment,
                    "LOGIN_TRANSACTION_FRAGMENT_TAG"
            );
            transaction.e();
        } else {
            FragmentActivity activity = (OfflineTransactionActivity) transactionView;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            // Differs from the login branch only in fragment class and tag. Both store
            // transactionContent under the same key.
            Fragment transactionFragment = new app.transaction.TransactionFragment();
            transactionFragment.b0(FieldArithmetic.bundleOf(
                    new Pair(
                            "TRANSACTION_MESSAGE_ARG",
                            transactionContent
                    )
            ));

            transaction.j(
                    transactionFragment,
                    "PAYMENT_TRANSACTION_FRAGMENT_TAG"
            );
            transaction.e();
        }
    }

}
