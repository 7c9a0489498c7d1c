/*
 * Runs the reactivation warning screen. Continuing starts a reactivation and then moves to the
 * next screen. Cancelling runs cancelActivation off the main thread and closes the screen once it
 * finishes or fails.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.reactivation

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import mobile.signing.app.core.feature.reactivation.ReactivationWarningArgs
import mobile.signing.app.core.feature.reactivation.ReactivationWarningInteractor
import mobile.signing.app.core.logic.dualmode.DualModeManager
import mobile.signing.app.core.ui.mvp.BasePresenter

class ReactivationWarningPresenter(view: ReactivationWarningArgs, dualModeManager: DualModeManager): ReactivationWarningInteractor, BasePresenter<ReactivationWarningArgs>(view, dualModeManager) {

    private val activationService = dualModeManager.activationModule().activationService()

    override fun onContinueClicked() {
        // startReactivation runs synchronously before navigation, so if it throws, navigateNext is
        // never reached.
        activationService.startReactivation()
        view.navigateNext()
    }

    override fun onReactivationCancelled() {
        // cancelActivation runs on an io thread, and the screen closes on the main thread in both
        // outcomes; errors are only logged.
        val disposable = Completable.fromAction(activationService::cancelActivation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.closeScreen()
                }) {
                    Timber.e(it, "Error while cancelling reactivation")
                    view.closeScreen()
                }
        disposables.add(disposable)
    }
}
