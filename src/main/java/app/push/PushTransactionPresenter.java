/*
 * Shows a push transaction on screen by choosing a fragment from the transaction's category and
 * placing it in the activity's content area. start passes the details given at construction to
 * showTransactionFragment, which gives LOGIN transactions the login confirmation fragment and
 * every other category the payment transaction fragment. Both paths pass the details under the
 * same argument key and replace whatever fragment currently fills the content area.
 */
package app.push;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;
import kotlin.Pair;
import app.dualmode.ActivationFlow;
import app.flow.FlowNavigator;
import app.flow.FlowPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.transaction.ui.TransactionContract;
import app.pushlogin.PushLoginConfirmationFragment;
import app.notify.TransactionDetails;
import app.renrenia.RenreNiaFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;

public final class PushTransactionPresenter extends FlowPresenter implements TransactionContract {
    public final TransactionDetails content;

    /**
     * The parent constructor runs before the null checks; the details are kept for start.
     */
    public PushTransactionPresenter(PushContract view, TransactionDetails pushTransactionContent, ActivationFlow activationFlow) {
        super(view, activationFlow);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(pushTransactionContent, "pushTransactionContent");
        this.content = pushTransactionContent;
    }

    @Override
    public final void start() {
        showTransactionFragment(this.content);
    }

    public final void showTransactionFragment(final TransactionDetails pushTransactionMessage) {
        TransactionType category = pushTransactionMessage.getCategory();
        // The navigator is cast to PushTransactionActivity below, so the view passed to the
        // constructor must be that activity or the cast throws ClassCastException.
        FlowNavigator navigator = this.view;
        if (category == TransactionType.LOGIN) {
            final Fragment fragment = new PushLoginConfirmationFragment();
            // The details go in as a fragment argument under TRANSACTION_MESSAGE_ARG, the same key
            // the payment fragment below uses.
            fragment.setArguments(BundleKt.bundleOf(new Pair("TRANSACTION_MESSAGE_ARG", pushTransactionMessage)));
            FragmentActivity activity = (PushTransactionActivity) (PushContract) navigator;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Shown in the activity's content view. The tag differs per fragment type.
            fragmentTransaction.replace(android.R.id.content, fragment, "PUSH_LOGIN_CONFIRMATION_FRAGMENT_TAG");
            // commit schedules the change rather than running it at once, and throws
            // IllegalStateException if the activity has already saved its state.
            fragmentTransaction.commit();
            return;
        }
        // Every category other than LOGIN, including a null category, falls through to this
        // fragment.
        final Fragment fragment2 = new RenreNiaFragment();
        fragment2.setArguments(BundleKt.bundleOf(new Pair("TRANSACTION_MESSAGE_ARG", pushTransactionMessage)));
        FragmentActivity activity2 = (PushTransactionActivity) (PushContract) navigator;
        FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager2.beginTransaction();
        transaction.replace(android.R.id.content, fragment2, "PUSH_PAYMENT_TRANSACTION_FRAGMENT_TAG");
        transaction.commit();
    }
}
