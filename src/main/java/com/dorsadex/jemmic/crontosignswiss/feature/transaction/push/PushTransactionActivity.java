/*
 * Push transaction screen built on the offline transaction activity, using its own
 * PushTransactionPresenter. Back presses and both error dialog outcomes call routeToFlow on that
 * presenter. Each new intent becomes the activity's intent, its TransactionDetails extra is read,
 * and the presenter is told to show it.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.push;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity;

import java.io.Serializable;

import jc.h;

import app.notify.TransactionDetails;

import app.push.PushContract;
import app.push.PushTransactionPresenter;

import app.pushlogin.PushLoginConfirmationListener;
import app.pushlogin.PushLoginConfirmationSuccessListener;

import app.renrenia.RenreNiaConfirmationFragmentListener;
import app.renrenia.RenreNiaConfirmationSuccessFragmentListener;

public final class PushTransactionActivity extends OfflineTransactionActivity implements PushContract, PushLoginConfirmationListener, PushLoginConfirmationSuccessListener, RenreNiaConfirmationFragmentListener, RenreNiaConfirmationSuccessFragmentListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Separate from the inherited lazyPresenter; getPresenter below returns a() of this wrapper
     * instead.
     */
    public final Object lazyPushPresenter = new h(new FactoryLambda(this, 13, new DispatchLambda(12, this)));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // presses go to routeToFlow instead of the default handling that would finish the
        // activity.
        dispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getPresenter().routeToFlow();
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and the old transaction
        // would be shown again.
        setIntent(intent);
        PushTransactionPresenter presenter = getPresenter();
        TransactionDetails transactionDetails = getPushTransactionContent();
        presenter.showTransactionFragment(transactionDetails);
    }

    @Override
    public final PushTransactionPresenter getPresenter() {
        return (PushTransactionPresenter) ((h) lazyPushPresenter).a();
    }

    public final TransactionDetails getPushTransactionContent() {
        // getSerializableExtra returns null when the intent has no extras, so no separate extras
        // check is needed here; a null value or one of the wrong type ends in the exception.
        Serializable arg;
        if (Build.VERSION.SDK_INT >= 33) {
            arg = getIntent().getSerializableExtra("TRANSACTION_EXTRA", TransactionDetails.class);
        } else {
            arg = getIntent().getSerializableExtra("TRANSACTION_EXTRA");
            if (!(arg instanceof TransactionDetails)) {
                arg = null;
            }
        }
        TransactionDetails transactionDetails = (TransactionDetails) arg;

        if (transactionDetails != null) {
            return transactionDetails;
        } else {
            throw new IllegalArgumentException("TransactionContent extra cannot be null.");
        }
    }

    @Override
    public final void onErrorDismissed() {
        getPresenter().routeToFlow();
    }

    @Override
    public final void onErrorCancelled() {
        getPresenter().routeToFlow();
    }
}
