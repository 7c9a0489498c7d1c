/*
 * Fills the transaction confirmation screen from a TransactionInfo when started. The message text
 * becomes the total line and the signature is shown. The entry list is then split into an amount
 * row and detail items.
 */
package app.transaction;

import app.binding.DetailsScreenBinding;
import app.flow.BasePresenter;
import app.flow.FlowView;
import app.model.StyledKeyValue;
import app.transaction2.TransactionInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import payment.PaymentConfirmationFragment;

public final class TransactionPresenter extends BasePresenter {
    public final TransactionInfo transactionContent;

    public TransactionPresenter(TransactionView transactionView, TransactionInfo transactionInfo) {
        super(transactionView);
        Intrinsics.checkNotNullParameter(transactionView, "view");
        Intrinsics.checkNotNullParameter(transactionInfo, "transactionContent");
        this.transactionContent = transactionInfo;
    }

    @Override
    public final void start() {
        // The view must be both a PaymentConfirmationFragment and a TransactionFragment, or these
        // casts fail.
        FlowView flowView = (FlowView) this.target;
        TransactionInfo transactionInfo = this.transactionContent;
        String title = transactionInfo.message.text;
        PaymentConfirmationFragment paymentFragment = (PaymentConfirmationFragment) flowView;
        paymentFragment.getClass();
        Intrinsics.checkNotNullParameter(title, "title");
        DetailsScreenBinding detailsScreenBinding = paymentFragment.binding;
        Intrinsics.checkNotNull(detailsScreenBinding);
        detailsScreenBinding.totalView.setText(title);
        String signature = transactionInfo.signature;
        TransactionFragment transactionFragment = (TransactionFragment) flowView;
        transactionFragment.getClass();
        Intrinsics.checkNotNullParameter(signature, "signature");
        DetailsScreenBinding detailsScreenBinding2 = transactionFragment.binding;
        Intrinsics.checkNotNull(detailsScreenBinding2);
        detailsScreenBinding2.signatureView.setSignatureCode(signature);
        List list = transactionInfo.entries;
        // A null entry list leaves the amount row and the detail items untouched.
        if (list != null) {
            // The presenter works on a copy, so removing the amount entry leaves the
            // TransactionInfo's list unchanged.
            ArrayList items = new ArrayList(list);
            StyledKeyValue findAmountEntry = transactionInfo.findAmountEntry();
            if (findAmountEntry != null) {
                items.remove(findAmountEntry);
                ArrayList remaining = null;
                // For example, entries [A, B, Amt, C] become [A, B, C]; the amount row gets C and
                // Amt, and A and B are added as details. With only [Amt], the row gets null and
                // nothing is added.
                if (!items.isEmpty()) {
                    remaining = items;
                }
                paymentFragment.showAmountRow(remaining != null ? (StyledKeyValue) CollectionsKt.last(remaining) : null, findAmountEntry);
                if (!items.isEmpty()) {
                    paymentFragment.addDetailItems(CollectionsKt.dropLast(items, 1));
                    return;
                }
                return;
            }
            // With no amount entry, every entry is added as a detail item, in order.
            paymentFragment.addDetailItems(items);
        }
    }
}
