/*
 * Presenter for the push login confirmation, holding the transaction details it was built with.
 * start writes the message text into the subtitle and adds the entries as detail rows. onAccepted
 * swaps in the success fragment, and onRejected closes through the fragment. It relies on its view
 * being a PushLoginConfirmationFragment and on that fragment's listener being a
 * PushTransactionActivity.
 */
package app.pushlogin;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.SignatureScreenBinding;
import app.dualmode.ActivationFlow;
import app.ui.loginconfirm.LoginConfirmationFragment;
import app.notify.TransactionDetails;
import app.notify.TransactionPresenter;
import app.notify.TransactionStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import java.util.List;

public final class PushLoginConfirmationPresenter extends TransactionPresenter {
    public final TransactionDetails content;

    public PushLoginConfirmationPresenter(PushLoginConfirmationView pushLoginConfirmationView, TransactionDetails transactionDetails, TransactionStore transactionStore, ActivationFlow activationFlow) {
        super(pushLoginConfirmationView, transactionStore, transactionDetails, activationFlow);
        Intrinsics.checkNotNullParameter(pushLoginConfirmationView, "view");
        Intrinsics.checkNotNullParameter(transactionDetails, "pushTransactionContent");
        // Kept here as well as being passed to the superclass, so start can read the message text
        // and entries.
        this.content = transactionDetails;
    }

    @Override
    public final void onAccepted() {
        // Any view that is not a PushLoginConfirmationFragment would fail this cast.
        PushLoginConfirmationFragment pushLoginConfirmationFragment = (PushLoginConfirmationFragment) ((PushLoginConfirmationView) this.view);
        PushLoginConfirmationListener pushLoginConfirmationListener = pushLoginConfirmationFragment.listener;
        if (pushLoginConfirmationListener != null) {
            PushTransactionActivity pushTransactionActivity = (PushTransactionActivity) pushLoginConfirmationListener;
            FragmentManager fragmentManager = pushTransactionActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The title comes from the activity's transaction content, not from this presenter's
            // content field.
            String str = pushTransactionActivity.getTransactionContent().message.text;
            Intrinsics.checkNotNullParameter(str, "transactionTitle");
            Fragment pushLoginConfirmationSuccessFragment = new PushLoginConfirmationSuccessFragment();
            // The success fragment throws in onViewCreated without this argument, so it must be
            // set before the fragment is shown.
            pushLoginConfirmationSuccessFragment.setArguments(BundleKt.bundleOf(new Pair("PUSH_LOGIN_CONFIRMATION_TITLE_ARG", str)));
            // Replaces whatever fills the activity's root content view with the success fragment,
            // under a fixed tag.
            fragmentTransaction.replace(android.R.id.content, pushLoginConfirmationSuccessFragment, "PUSH_LOGIN_CONFIRMATION_SUCCESS_FRAGMENT_TAG");
            // commit only schedules the replacement, so the swap happens after this method
            // returns.
            fragmentTransaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override
    public final void onRejected() {
        ((PushLoginConfirmationFragment) ((PushLoginConfirmationView) this.view)).closeActivity();
    }

    @Override
    public final void start() {
        PushLoginConfirmationView pushLoginConfirmationView = (PushLoginConfirmationView) this.view;
        TransactionDetails transactionContent = this.content;
        String str = transactionContent.message.text;
        LoginConfirmationFragment loginConfirmationFragment = (LoginConfirmationFragment) pushLoginConfirmationView;
        loginConfirmationFragment.getClass();
        Intrinsics.checkNotNullParameter(str, "title");
        // The binding must already exist, so start must run after the fragment's view has been
        // created.
        SignatureScreenBinding signatureScreenBinding = loginConfirmationFragment.binding;
        Intrinsics.checkNotNull(signatureScreenBinding);
        signatureScreenBinding.subtitleView.setText(str);
        List list = transactionContent.entries;
        // A null entry list adds no detail rows, but the subtitle is still set.
        if (list != null) {
            loginConfirmationFragment.addDetailItems(list);
        }
    }
}
