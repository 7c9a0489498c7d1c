/*
 * Base activity for transaction screens: it inflates activity_transaction and gets a
 * TransactionContract presenter through a() on its wrapper. getTransactionContent reads the
 * TransactionInfo extra from the intent and throws rather than return null.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.base;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cronto.crontosign.swiss.R;

import app.transaction2.TransactionInfo;

import dialog.ErrorDialogListener;

import app.flow.BaseFlowActivity;

import java.io.Serializable;

import jc.h;

import app.transaction.ui.TransactionContract;
import app.transaction.ui.TransactionView;

public abstract class TransactionActivity extends BaseFlowActivity implements TransactionView, ErrorDialogListener {
    public static final int INITIAL_STATE = 0;

    public final Object lazyPresenter = new h(new FactoryLambda(this, 8, new DispatchLambda(9, this)));

    @Override
    public final ViewBinding getBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_transaction, null, false);
        // ViewBinding declares only getRoot, so this lambda is a binding whose root is the view
        // just inflated without a parent.
        return () -> root;
    }

    @Override
    public TransactionContract getPresenter() {
        return (TransactionContract) ((h) lazyPresenter).a();
    }

    public final TransactionInfo getTransactionContent() {
        TransactionInfo info;
        Bundle extras = getIntent().getExtras();
        // No extras, a missing key or a value of another type all end in the
        // IllegalArgumentException below.
        if (extras != null) {
            Serializable arg;
            // From API 33 the read is typed. Below that, the untyped getter is used and
            // a value of any other type becomes null, so the cast cannot throw ClassCastException.
            if (Build.VERSION.SDK_INT >= 33) {
                arg = extras.getSerializable("TRANSACTION_EXTRA", TransactionInfo.class);
            } else {
                arg = extras.getSerializable("TRANSACTION_EXTRA");
                if (!(arg instanceof TransactionInfo)) {
                    arg = null;
                }
            }
            info = (TransactionInfo) arg;
        } else {
            info = null;
        }
        if (info != null) {
            return info;
        } else {
            throw new IllegalArgumentException("TransactionContent extra cannot be null.");
        }
    }
}
