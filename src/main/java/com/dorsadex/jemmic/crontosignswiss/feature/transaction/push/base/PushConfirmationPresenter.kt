package com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import app.common.main.core.feature.transaction.push.response.PushSessionStore
import app.common.main.core.device.dualmode.DualModeManager
import app.common.main.core.base.mvp.BasePresenter
import app.common.main.core.base.mvp.BaseView

/**
 * Presenter to handle push transaction confirmation or rejection.
 *
 * @param view View attached to this presenter.
 * @param transactionResponseInteractor Interactor to send the transaction response.
 * @param pushTransactionContent Push notification content.
 * @param dualModeManager Manager for device dual mode.
 *
 */
abstract class PushConfirmationPresenter<V : BaseView>(
    private val view: V,
    private val transactionResponseInteractor: PushSessionStore,
    private val pushTransactionContent: PushTransactionContent,
    dualModeManager: DualModeManager
) : BasePresenter<V>(view, dualModeManager) {

    /**
     * Accepts transaction request.
     */
    fun acceptTransaction() {
        // Sends a response built with true. onTransactionAccepted runs only after the send
        // completes without error.
        completeTransaction(
            completable = transactionResponseInteractor.sendResponse(
                transactionResponseInteractor.buildResponse(pushTransactionContent, true)
            ),
            doOnComplete = this::onTransactionAccepted
        )
    }

    /**
     * Rejects transaction request.
     */
    fun rejectTransaction() {
        // Same flow as accepting, but with false, and onTransactionRejected as the callback.
        completeTransaction(
            completable = transactionResponseInteractor.sendResponse(
                transactionResponseInteractor.buildResponse(pushTransactionContent, false)
            ),
            doOnComplete = this::onTransactionRejected
        )
    }

    /**
     * Completes transaction.
     *
     * @param completable Completable to execute.
     * @param doOnComplete Callback to execute on completion.
     */
    fun completeTransaction(completable: Completable, doOnComplete: () -> Unit) {
        // The send runs on the io scheduler, and completion and error are delivered on the main
        // thread so the view can be touched. doFinally hides the progress on success, error and
        // dispose alike, so it is never left showing.
        val confirmDisposable = completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally (view::hideProgress)
            .subscribe(doOnComplete) { throwable ->
                view.showError(throwable)
                // On failure the completion callback is skipped; the error is shown and logged
                // instead.
                Timber.e(throwable, "Unable to confirm push transaction.")
            }
        // Kept in disposables so it can be disposed with the presenter's other subscriptions;
        // disposing also runs doFinally.
        disposables.add(confirmDisposable)
    }

    /**
     * Method called once the transaction has been accepted by the user.
     */
    abstract fun onTransactionAccepted()

    /**
     * Method called once the transaction has been rejected by the user.
     */
    abstract fun onTransactionRejected()

    /**
     * Returns view attached to this presenter.
     *
     * @return View attached to this presenter.
     */
    override fun getView(): V {
        return view
    }
}
