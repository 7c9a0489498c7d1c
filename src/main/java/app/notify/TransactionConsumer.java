/*
 * Handles two RxJava callbacks for TransactionPresenter, chosen by kind. On subscription it
 * triggers the view's secondary action. On failure it shows the error in the view and logs it.
 * subscribeTransaction creates one of each for every accept or reject request.
 */
package app.notify;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import logging.LoggerHolder;

import ui.Logger;

public final class TransactionConsumer implements Consumer {
    public final int kind;
    public final TransactionPresenter owner;

    @Override
    public final void accept(Object obj) {
        // Kind 0 is passed to doOnSubscribe, so obj is the Disposable; every other kind is the
        // error consumer, so obj is the Throwable.
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(disposable, "it");
                this.owner.view2.onSecondaryAction();
                return;
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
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
