/*
 * Chooses and shows the fragment for a transaction when started. The view passed in must be an
 * OfflineTransactionActivity, because start() casts it to one to reach the support fragment
 * manager. A LOGIN transaction gets the login confirmation fragment, and any other category gets
 * TransactionFragment. Both fragments receive the same TransactionInfo under one argument key and
 * replace the activity's content container.
 */
package app.transaction.ui;

import app.flow.BasePresenter;

import app.transaction2.TransactionInfo;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.login.OfflineLoginConfirmationFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionPresenter extends BasePresenter implements TransactionContract {
    public final TransactionInfo transactionContent;

    public TransactionPresenter(TransactionView view, TransactionInfo transactionContent) {
        super(view);
        // These null checks run after super(view), so BasePresenter receives the view before it is
        // checked.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(transactionContent, "transactionContent");

        this.transactionContent = transactionContent;
    }

    @Override
    public final void start() {
        TransactionView transactionView = (TransactionView) this.target;

        // Only the LOGIN category takes this branch. Every other category falls through to
        // TransactionFragment under the payment tag.
        if (transactionContent.getCategory() == TransactionType.LOGIN) {
            // This cast throws ClassCastException if the view is any other implementation of
            // TransactionView.
            FragmentActivity activity = (OfflineTransactionActivity) transactionView;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment loginFragment = new OfflineLoginConfirmationFragment();
            // bundleOf stores the TransactionInfo under TRANSACTION_MESSAGE_ARG, which works only
            // if the value is a type a Bundle accepts, such as Serializable or Parcelable.
            loginFragment.setArguments(BundleKt.bundleOf(
                    new Pair(
                            "TRANSACTION_MESSAGE_ARG",
                            transactionContent
                    )
            ));

            // replace removes any fragment already in the content container before adding this
            // one. The tag lets the fragment be found later with findFragmentByTag.
            transaction.replace(android.R.id.content,
                    loginFragment,
                    "LOGIN_TRANSACTION_FRAGMENT_TAG"
            );
            // commit only schedules the transaction to run later on the main thread. It throws
            // IllegalStateException if the activity has already saved its state.
            transaction.commit();
        } else {
            FragmentActivity activity = (OfflineTransactionActivity) transactionView;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The non-login path mirrors the login branch step for step, differing only in the
            // fragment class and the tag.
            Fragment transactionFragment = new app.transaction.TransactionFragment();
            transactionFragment.setArguments(BundleKt.bundleOf(
                    new Pair(
                            "TRANSACTION_MESSAGE_ARG",
                            transactionContent
                    )
            ));

            transaction.replace(android.R.id.content,
                    transactionFragment,
                    "PAYMENT_TRANSACTION_FRAGMENT_TAG"
            );
            transaction.commit();
        }
    }

}
