package com.dorsadex.jemmic.crontosignswiss.feature.transaction.base;

import activation.DispatchLambda;
import app.activation.FactoryLambda;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.n_2;

import app.transaction2.TransactionInfo;

import dialog.ErrorDialogListener;

import app.flow.BaseFlowActivity;

import java.io.Serializable;

import jc.h;

import layout.ViewBindingWrapper;

import app.transaction.ui.TransactionContract;
import app.transaction.ui.TransactionView;

public abstract class TransactionActivity extends BaseFlowActivity implements TransactionView, ErrorDialogListener {
    public static final int INITIAL_STATE = 0;

    public final Object lazyPresenter = nb.a_2.J(new DispatchLambda(this, 8, new FactoryLambda(9, this)));

    @Override
    public final o1.a_2 getBinding() {
        return ViewBindingWrapper.inflate(getLayoutInflater());
    }

    @Override
    public TransactionContract getPresenter() {
        return (TransactionContract) ((h) lazyPresenter).a();
    }

    /**
     * Never returns null. It throws IllegalArgumentException when there are no extras, the
     * "TRANSACTION_EXTRA" entry is missing, or it holds another type.
     */
    public final TransactionInfo getTransactionContent() {
        TransactionInfo info;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Serializable arg;
            // From API 33 the read goes through n_2.m. Below that, the untyped getter is used and
            // a value of any other type becomes null, so the cast cannot throw ClassCastException.
            if (Build.VERSION.SDK_INT >= 33) {
                arg = n_2.m(extras);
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
