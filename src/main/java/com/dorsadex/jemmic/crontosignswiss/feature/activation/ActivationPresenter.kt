/*
 * Drives a multi-step device activation screen by keeping the current step in currentViewState and
 * moving it as scans, button clicks and back presses arrive. On start the step is rebuilt from the
 * config store, so a half-finished activation resumes where it stopped. Scanned SDK messages enter
 * through processMessage. Messages that carry a secure payload are parsed on an IO thread and
 * passed to processDorsadexMessage. Every path ends in showViewState, which records the step and
 * tells the view what to show, and background work is held in the inherited disposables.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.activation

import com.dorsadex.crontoframework.sdk.model.error.ErrorType
import com.dorsadex.crontoframework.sdk.model.message.ActivationStep1Message
import com.dorsadex.crontoframework.sdk.model.message.ActivationStep2Message
import com.dorsadex.crontoframework.sdk.model.message.ErrorMessage
import com.dorsadex.crontoframework.sdk.model.message.Message
import com.dorsadex.crontoframework.sdk.model.message.VascoMessage
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationDeviceCodeMessage
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.ActivationSignatureMessage
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexTransactionMessage
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorMessage
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

import app.client.mobile.core.ui.activation.ActivationContract
import app.client.mobile.core.ui.activation.ActivationInteractor
import app.client.mobile.core.ui.transaction.parser.AppStateStore
import app.client.mobile.core.logic.dualmode.DualModeManager
import app.client.mobile.core.logic.dualmode.EventLogger
import app.client.mobile.core.base.mvp.BasePresenter
import app.util.sdk.error.mapToErrorType

class ActivationPresenter(view: ActivationInteractor, private val transactionParser: AppStateStore, override val dualModeManager: DualModeManager) : BasePresenter<ActivationInteractor>(view, dualModeManager), ActivationContract {

    /**
     * Persisted activation progress, such as the started or pending flags, the dual-mode state,
     * the device-code confirmation and the pending code, which start and onBackPressed read to
     * pick a step.
     */
    private val appState = dualModeManager.getServices().getConfigStore()
    private var currentViewState = ActivationViewState.FIRST_SCAN_VIEW
    /**
     * Performs the side effects of activation steps, confirming the device code and cancelling the
     * activation.
     */
    private val activationController: EventLogger = dualModeManager.getServices().getEventLogger()
    /**
     * Last signature text received from either an ActivationStep2Message or an
     * ActivationSignatureMessage.
     */
    private var pendingSignature: String? = null


    override fun onScanRequested() {
        view.startScanning()
    }

    /**
     * Only a started or pending activation resumes. If step 1 is completed, the screen shows the
     * second scan when the device code was confirmed and the device code otherwise. Any other
     * dual-mode state goes to the signature step. Both the device code and signature steps
     * force-unwrap the message, so the pending code must be present in those cases.
     */
    override fun start() {
        if (appState.isActivationStarted() || appState.isActivationPending()) {
            val activationCode = appState.getPendingActivationCode()
            val viewState = if (appState.getDualModeState() == DualModeAppState.STEP1_COMPLETED) {
                if (appState.isDeviceCodeConfirmed()) ActivationViewState.SECOND_SCAN_VIEW else ActivationViewState.DEVICE_CODE_VIEW
            } else {
                ActivationViewState.SIGNATURE_VIEW
            }
            showViewState(viewState, activationCode)
        } else {
            showViewState(ActivationViewState.FIRST_SCAN_VIEW, null)
        }
    }

    /**
     * Only the device code and signature steps have a Next action. From any other step this
     * throws. Null is passed safely because neither target step reads the message.
     */
    override fun onNextClicked() {
        val nextViewState = when (currentViewState) {
            ActivationViewState.DEVICE_CODE_VIEW -> {
                activationController.confirmDeviceCode()
                ActivationViewState.SECOND_SCAN_VIEW
            }
            ActivationViewState.SIGNATURE_VIEW -> {
                ActivationViewState.SIGNATURE_CONFIRMATION_VIEW
            }
            else -> throw IllegalStateException("This activation state  - $currentViewState cannot be handled.")
        }
        showViewState(nextViewState, null)
    }

    /**
     * Cancels the activation on an IO thread while scanning is paused. doFinally resumes scanning
     * after both success and failure. On success the screen returns to the first scan. A
     * SecurityException is reported as an incorrect image, and any other error is shown as it is.
     */
    override fun processCameraResult() {
        val disposable = Completable.fromCallable { activationController.cancelActivation() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.stopScanning()
                    view.hideHint()
                }
                .doFinally { view.startScanning() }
                .subscribe({ showViewState(ActivationViewState.FIRST_SCAN_VIEW, null) }, {
                    if (it is SecurityException) onError(CommonException(DorsadexErrorType.INCORRECT_IMAGE_ERROR))
                    else view.showError(it)
                })
        disposables.add(disposable)
    }

    /**
     * Unlike processCameraResult, this cancellation runs on the calling thread.
     */
    override fun onCancelClicked() {
        activationController.cancelActivation()
        onActivationCancelled()
    }

    /**
     * Branch order matters. The confirmed-device-code check must come before the plain second-scan
     * branch so that a confirmed activation closes instead of stepping back. The signature and
     * signature confirmation steps ignore back.
     */
    override fun onBackPressed() {
        when {
            appState.isDeviceCodeConfirmed() && currentViewState == ActivationViewState.SECOND_SCAN_VIEW -> {
                view.close()
            }
            currentViewState == ActivationViewState.FIRST_SCAN_VIEW -> {
                view.close()
            }
            currentViewState == ActivationViewState.DEVICE_CODE_VIEW -> {
                // Going back from the device code step abandons the whole activation, not just
                // that step.
                activationController.cancelActivation()
                onActivationCancelled()
            }
            currentViewState == ActivationViewState.SECOND_SCAN_VIEW -> {
                showViewState(ActivationViewState.DEVICE_CODE_VIEW, appState.getPendingActivationCode())
            }
        }
    }

    /**
     * The state is recorded before the view is called. DEVICE_CODE_VIEW and SIGNATURE_VIEW need a
     * non-null message, or the !! throws.
     */
    fun showViewState(state: ActivationViewState, message: String?) {
        currentViewState = state
        when (state) {
            ActivationViewState.FIRST_SCAN_VIEW -> view.showFirstScan()
            ActivationViewState.DEVICE_CODE_VIEW -> view.showDeviceCode(message!!)
            ActivationViewState.SECOND_SCAN_VIEW -> view.showSecondScan()
            ActivationViewState.SIGNATURE_VIEW -> view.showSignature(message!!)
            ActivationViewState.SIGNATURE_CONFIRMATION_VIEW -> view.showSignatureConfirmation()
        }
    }

    /**
     * Scanning is stopped for every message. For a VascoMessage, the async parse restarts scanning
     * in doFinally. A VascoMessage with an empty signature does nothing and leaves scanning
     * stopped.
     */
    override fun processMessage(message: Message) {
        view.stopScanning()
        view.hideHint()
        when (message) {
            is VascoMessage -> {
                val signature = message.getSignature()
                if (signature.isNotEmpty()) {
                    val disposable = Single.fromCallable { dualModeManager.getServices().parseSecureMessage(signature) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { view.stopScanning() }
                            .doFinally { view.startScanning() }
                            .subscribe(
                                    { processDorsadexMessage(it) },
                                    { onParseDorsadexSecureMessageError(it) })
                    disposables.add(disposable)
                }
            }
            is ActivationStep1Message -> {
                showViewState(ActivationViewState.DEVICE_CODE_VIEW, message.getSignature())
            }
            is ActivationStep2Message -> {
                pendingSignature = message.getSignature()
                showViewState(ActivationViewState.SIGNATURE_VIEW, pendingSignature)
            }
            is ErrorMessage -> {
                // The two image-decoding error types are dropped silently, so an unreadable frame
                // produces no error dialog. Every other SDK error is mapped to an app error type
                // and shown.
                if (message.getErrorType() != ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR &&
                        message.getErrorType() != ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR) {
                    Timber.d("Received CRONTO error message, error code: ${message.getErrorType().code}")
                    view.showError(CommonException(message.getErrorType().mapToErrorType()))
                }
            }
            else -> {
                view.showError(CommonException(DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR))
                Timber.d("Not recognized message during CRONTO activation process: $message")
            }
        }
    }

    /**
     * Handles the result of parseSecureMessage. Branches are checked in order, so a transaction
     * received after the first scan skips the transaction branch and falls through to the later
     * branches.
     */
    private fun processDorsadexMessage(dorsadexMessage: DorsadexMessage) {
        when {
            // The device code shown comes from the stored pending code, not from the message.
            dorsadexMessage is ActivationDeviceCodeMessage -> showViewState(ActivationViewState.DEVICE_CODE_VIEW, appState.getPendingActivationCode())
            dorsadexMessage is ActivationSignatureMessage -> {
                pendingSignature = dorsadexMessage.getText()
                showViewState(ActivationViewState.SIGNATURE_VIEW, pendingSignature)
            }
            // Transactions are only accepted before the activation has started
            dorsadexMessage is DorsadexTransactionMessage && currentViewState == ActivationViewState.FIRST_SCAN_VIEW -> {
                val transactionContent = transactionParser.parseTransaction(dorsadexMessage)
                view.showTransaction(transactionContent)
            }
            dorsadexMessage is DorsadexErrorMessage -> {
                view.showError(CommonException(dorsadexMessage.getErrorType()))
                Timber.d("Error during message processing $dorsadexMessage - ${dorsadexMessage.getText()}")
            }
            else -> {
                view.showError(CommonException(DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR))
                Timber.d("Not recognized message during DORSADEX activation process: $dorsadexMessage")
            }
        }
    }

    /**
     * Only the recorded step changes here. The view is not told to redraw, so Next and back behave
     * as they do on the signature step.
     */
    override fun showSignatureView() {
        currentViewState = ActivationViewState.SIGNATURE_VIEW
    }

    /**
     * Stops the camera and hint before showing the error, so the error is not covered by further
     * scan results.
     */
    override fun onError(error: CommonException) {
        view.stopScanning()
        view.hideHint()
        view.showError(error)
    }

    /**
     * A failed secure-message parse is logged and shown as the raw throwable, without mapping it
     * to an app error type.
     */
    private fun onParseDorsadexSecureMessageError(throwable: Throwable) {
        Timber.e(throwable, "Error while processing camera result.")
        view.showError(throwable)
    }

    /**
     * Steps in activation order. The first scan leads to the device code, the second scan and then
     * the signature with its confirmation.
     */
    enum class ActivationViewState {
        FIRST_SCAN_VIEW,
        DEVICE_CODE_VIEW,
        SECOND_SCAN_VIEW,
        SIGNATURE_VIEW,
        SIGNATURE_CONFIRMATION_VIEW
    }
}
