/*
 * Runs the reactivation confirmation-code screen. On start, it shows the pending code only if the
 * app is activated and has a pending activation; otherwise it cancels the activation and closes
 * the screen. Cancelling by the user runs cancelActivation on an io thread and closes the screen
 * on the main thread, whether the call succeeds or fails. Back and continue only hand over to view
 * navigation.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.reactivation

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import mobile.signing.app.core.feature.reactivation.ReactivationConfirmationInteractor
import mobile.signing.app.core.feature.reactivation.ReactivationConfirmationArgs
import mobile.signing.app.core.logic.dualmode.DualModeManager
import mobile.signing.app.core.ui.mvp.BasePresenter

class ReactivationConfirmationCodePresenter(view: ReactivationConfirmationArgs, dualModeManager: DualModeManager): ReactivationConfirmationInteractor, BasePresenter<ReactivationConfirmationArgs>(view, dualModeManager) {

    /**
     * Both services come from the same activation module and are resolved once, when the presenter
     * is built.
     */
    private val reactivationState = dualModeManager.activationModule().activationState()
    private val activationService = dualModeManager.activationModule().activationService()

    override fun start() {
        // Both checks must pass; for example, an activated app with no pending activation goes to
        // the else branch.
        if (reactivationState.isActivated() && reactivationState.hasPendingActivation()) {
            val reactivationCode = reactivationState.getPendingActivationCode()
            view.showCode(reactivationCode)
        } else {
            // Unlike onReactivationCancelled, this calls cancelActivation directly on the calling
            // thread before closing.
            activationService.cancelActivation()
            view.closeScreen()
        }
    }

    override fun onBackClicked() {
        view.navigateBack()
    }

    override fun onReactivationCancelled() {
        val disposable = Completable.fromAction(activationService::cancelActivation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.closeScreen()
                }) {
                    Timber.e(it, "Error while cancelling reactivation")
                    // A failed cancel is only logged, and the screen still closes, so the user is
                    // never left on it.
                    view.closeScreen()
                }
        // The subscription is kept in the disposables collection inherited from BasePresenter.
        disposables.add(disposable)
    }

    override fun onContinueClicked() {
        view.navigateNext()
    }
}
