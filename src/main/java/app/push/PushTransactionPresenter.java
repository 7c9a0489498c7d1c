package app.push;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;
import jc.Option;
import app.dualmode.ActivationFlow;
import app.flow.FlowNavigator;
import app.flow.FlowPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.transaction.ui.TransactionContract;
import app.pushlogin.PushLoginConfirmationFragment;
import app.notify.TransactionDetails;
import app.renrenia.RenreNiaFragment;
import app.reactive.FieldArithmetic;
import app.transaction2.TransactionCategory;

/**
 * Shows the confirmation fragment for a single push transaction. The fragment is chosen by the
 * transaction's category.
 */
public final class PushTransactionPresenter extends FlowPresenter implements TransactionContract {
    public final TransactionDetails content;

    public PushTransactionPresenter(PushContract view, TransactionDetails pushTransactionContent, ActivationFlow activationFlow) {
        super(view, activationFlow);
        // super runs before these checks, so a null view reaches FlowPresenter first.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(pushTransactionContent, "pushTransactionContent");
        this.content = pushTransactionContent;
    }

    @Override
    public final void start() {
        showTransactionFragment(this.content);
    }

    public final void showTransactionFragment(final TransactionDetails pushTransactionMessage) {
        TransactionCategory category = pushTransactionMessage.getCategory();
        FlowNavigator navigator = this.view;
        // Only LOGIN gets the login confirmation fragment. Every other category goes to the
        // payment fragment.
        if (category == TransactionCategory.LOGIN) {
            final Fragment fragment = new PushLoginConfirmationFragment();
            // Both fragments receive the message under the same argument key.
            fragment.setArguments(FieldArithmetic.bundleOf(new Option("TRANSACTION_MESSAGE_ARG", pushTransactionMessage)));
            // ClassCastException if the view is not a PushTransactionActivity.
            FragmentActivity activity = (PushTransactionActivity) (PushContract) navigator;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            // Added by tag only, without a container view id. The tag differs per fragment type.
            fragmentTransaction.add(fragment, "PUSH_LOGIN_CONFIRMATION_FRAGMENT_TAG");
            // commit() schedules the transaction. It does not run immediately.
            fragmentTransaction.commit();
            return;
        }
        final Fragment fragment2 = new RenreNiaFragment();
        fragment2.setArguments(FieldArithmetic.bundleOf(new Option("TRANSACTION_MESSAGE_ARG", pushTransactionMessage)));
        FragmentActivity activity2 = (PushTransactionActivity) (PushContract) navigator;
        FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
        BackStackRecord transaction = new BackStackRecord(fragmentManager2);
        transaction.add(fragment2, "PUSH_PAYMENT_TRANSACTION_FRAGMENT_TAG");
        transaction.commit();
    }
}
