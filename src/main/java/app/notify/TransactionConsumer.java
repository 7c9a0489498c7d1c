package app.notify;

import logging.LoggerHolder;

import ui.Logger;

import wc.i;

public final class TransactionConsumer implements qb.b_2 {
    public final int kind;
    public final TransactionPresenter owner;

    @Override
    public final void accept(Object obj) {
        // Kind 0 is passed a disposable and only shows progress; any other kind is passed a
        // Throwable, which is shown on the view and then logged.
        switch (this.kind) {
            case 0:
                ob.b_2 disposable = (ob.b_2) obj;
                i.f(disposable, "it");
                this.owner.view2.showProgress();
                return;
            default:
                Throwable throwable = (Throwable) obj;
                i.f(throwable, "throwable");
                this.owner.view2.showError(throwable);
                LoggerHolder.logger.getClass();
                Object[] args = new Object[0];
                Logger.logError(args);
                return;
        }
    }

    public TransactionConsumer(TransactionPresenter transactionPresenter, int kind) {
        this.kind = kind;
        this.owner = transactionPresenter;
    }
}
