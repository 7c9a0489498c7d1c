/*
 * Drives the push payment confirmation. start fills the fragment with the transaction title and
 * entries, and sets aside an amount entry for a dedicated row. onAccepted replaces the activity
 * content with RenreNiaSuccessFragment, and onRejected closes the screen. Both outcome handlers
 * reach the host through the fragment's listener, so the view must be an attached RenreNiaFragment
 * whose host is a PushTransactionActivity.
 */
package app.renrenia;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.DetailsScreenBinding;
import app.dualmode.ActivationFlow;
import app.model.StyledKeyValue;
import app.notify.TransactionDetails;
import app.notify.TransactionPresenter;
import app.notify.TransactionStore;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;
import app.transaction2.TransactionInfo;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import payment.PaymentConfirmationFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RenreNiaPresenter extends TransactionPresenter {
    public final TransactionDetails pushTransactionContent;

    public RenreNiaPresenter(RenreNiaView view, TransactionDetails pushTransactionContent, TransactionStore transactionStore, ActivationFlow activationFlow) {
        super(view, transactionStore, pushTransactionContent, activationFlow);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(pushTransactionContent, "pushTransactionContent");
        this.pushTransactionContent = pushTransactionContent;
    }

    @Override
    public final void start() {
        RenreNiaView renreNiaView = (RenreNiaView) this.view;
        TransactionInfo content = this.pushTransactionContent;
        String title = content.message.text;
        // The view is cast to PaymentConfirmationFragment so its binding and row helpers can be
        // used directly.
        PaymentConfirmationFragment fragment = (PaymentConfirmationFragment) renreNiaView;
        Intrinsics.checkNotNullParameter(title, "title");
        DetailsScreenBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.totalView.setText(title);
        List items = content.entries;
        // When entries is null, only the title is shown.
        if (items != null) {
            // Copying lets the amount entry be removed without changing content.entries.
            ArrayList list = new ArrayList(items);
            StyledKeyValue highlightedItem = content.findAmountEntry();
            if (highlightedItem != null) {
                list.remove(highlightedItem);
                boolean empty = list.isEmpty();
                StyledKeyValue noItem = null;
                ArrayList remainingItems;
                if (!empty) {
                    remainingItems = list;
                } else {
                    remainingItems = null;
                }
                // Worked example: entries [A, Amount, B, C] leave the copy as [A, B, C], so
                // showAmountRow gets C and Amount and addDetailItems gets [A, B]. With entries
                // [Amount] alone, the copy is empty, so showAmountRow gets null and Amount and no
                // detail items are added.
                fragment.showAmountRow(remainingItems != null ? (StyledKeyValue) CollectionsKt.last(remainingItems) : noItem, highlightedItem);
                if (!list.isEmpty()) {
                    fragment.addDetailItems(CollectionsKt.dropLast(list, 1));
                    return;
                }
            } else {
                // Without an amount entry, every entry goes to the detail list in its original
                // order and showAmountRow is never called.
                fragment.addDetailItems(list);
            }
        }
    }

    @Override
    public final void onAccepted() {
        // This is the listener captured in RenreNiaFragment.onAttach; if it is unset, the fragment
        // was never attached and this call throws.
        RenreNiaConfirmationFragmentListener renreNiaConfirmationFragmentListener = ((RenreNiaFragment) ((RenreNiaView) this.view)).listener;
        if (renreNiaConfirmationFragmentListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        Pair[] arguments = new Pair[2];
        PushTransactionActivity pushTransactionActivity = (PushTransactionActivity) renreNiaConfirmationFragmentListener;
        FragmentManager fragmentManager = pushTransactionActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The title and category are read from the host activity's transaction content, not from
        // pushTransactionContent.
        String str = pushTransactionActivity.getTransactionContent().message.text;
        TransactionType category = pushTransactionActivity.getTransactionContent().getCategory();
        Intrinsics.checkNotNullParameter(str, "transactionTitle");
        Fragment renreNiaSuccessFragment = new RenreNiaSuccessFragment();
        // These keys must match the ones RenreNiaSuccessFragment reads. A missing title or
        // category makes that screen throw IllegalStateException.
        arguments[0] = new Pair("PUSH_PAYMENT_CONFIRMATION_TITLE_ARG", str);
        arguments[1] = new Pair("PUSH_PAYMENT_CONFIRMATION_TYPE_ARG", category);
        renreNiaSuccessFragment.setArguments(BundleKt.bundleOf(arguments));
        // Replacing android.R.id.content puts the success screen over the activity's whole content
        // view, and the tag lets the fragment be found again by name.
        transaction.replace(android.R.id.content, renreNiaSuccessFragment, "PUSH_PAYMENT_CONFIRMATION_SUCCESS_FRAGMENT_TAG");
        // commit schedules the transaction, and the fragment manager carries it out later on the
        // main thread.
        transaction.commit();
    }

    /**
     * Rejecting delegates to closeScreen, which routes the flow onward through the host activity's
     * presenter.
     */
    @Override
    public final void onRejected() {
        ((RenreNiaFragment) ((RenreNiaView) this.view)).closeScreen();
    }
}
