/*
 * Sends each scanned message to the view according to its type. VASCO signatures are parsed in the
 * background by helper callbacks that receive this presenter. Reactivation and activation-step
 * signatures are shown directly, and transactions are parsed synchronously. Notification
 * registration messages become a Completable built through SyncManager, which
 * registerPushNotification runs. Error messages are shown unless they are one of two
 * cryptogram-decoding types. Every message first dismisses dialogs and clears errors. Background
 * work subscribes on io, observes on the main thread, wraps the progress view, and is added to the
 * BasePresenter disposables. onScanRequested opens the scanner unless the app is not activated.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.scan

import com.dorsadex.crontoframework.sdk.model.error.ErrorType
import com.dorsadex.crontoframework.sdk.model.message.ActivationStep1Message
import com.dorsadex.crontoframework.sdk.model.message.ErrorMessage
import com.dorsadex.crontoframework.sdk.model.message.Message
import com.dorsadex.crontoframework.sdk.model.message.NotificationRegistrationMessage
import com.dorsadex.crontoframework.sdk.model.message.ReactivationMessage
import com.dorsadex.crontoframework.sdk.model.message.TransactionMessage
import com.dorsadex.crontoframework.sdk.model.message.VascoMessage
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType
import com.cyvevex.digipass.sdk.utils.notification.client.exceptions.NotificationSDKClientException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import mobile.common.sdk.errors.SdkErrorUtils
import mobile.signing.app.core.feature.push.NotificationRegistrationCombiner
import mobile.signing.app.core.feature.push.NotificationRegistrationHandler
import mobile.signing.app.core.feature.push.NotificationRegistrationSuccess
import mobile.signing.app.core.feature.push.SyncManager
import mobile.signing.app.core.feature.push.UrlIndexCallable
import mobile.signing.app.core.feature.scan.ParseSecureError
import mobile.signing.app.core.feature.scan.ParseSecureMessageCallable
import mobile.signing.app.core.feature.scan.ParseSecureNext
import mobile.signing.app.core.feature.scan.ParseSecureSubscribeHandler
import mobile.signing.app.core.feature.scan.ScanView
import mobile.signing.app.core.feature.scan.ScanContract
import mobile.signing.app.core.feature.transaction.parser.TransactionParser
import mobile.signing.app.core.logic.NotificationRegistrationSource
import mobile.signing.app.core.logic.dualmode.DualModeManager
import mobile.signing.app.core.ui.mvp.BasePresenter

class ScanPresenter constructor(view: ScanView, private val transactionParser: TransactionParser, private val dualModeManager: DualModeManager, private val pushRegistrationInteractor: SyncManager) : ScanContract, BasePresenter<ScanView>(view, dualModeManager) {

    private val dualModeState = dualModeManager.activationModule().activationState()
    /**
     * This is set only when a ReactivationMessage arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reactivationCode: String


    override fun onMessage(message: Message) {
        // Clearing happens before the type check, so stale dialogs and errors vanish even when the
        // message then shows nothing, such as an empty VASCO signature or an ignored decoding
        // error.
        view.dismissDialogs()
        view.clearErrors()
        when(message) {
            is VascoMessage -> {
                val signature = message.signature
                // An empty signature does nothing beyond the clearing above.
                if (signature.isNotEmpty()) {
                    // The subscribe handler runs when parsing starts, and doFinally hides the
                    // progress view after success, error or disposal.
                    val disposable = Single.fromCallable(ParseSecureMessageCallable(this, signature))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(ParseSecureSubscribeHandler(this))
                            .doFinally(view::hideProgressView)
                            .subscribe(ParseSecureNext(this), ParseSecureError(this))
                    disposables.add(disposable)
                }
            }
            is ReactivationMessage -> {
                reactivationCode = message.signature
                view.showReactivationCode(reactivationCode)
            }
            is ActivationStep1Message -> {
                view.showActivationStep(message.signature)
            }
            is NotificationRegistrationMessage -> {
                // observeOn(io) moves both doOnSuccess steps, which run in order, onto an io
                // thread. zipWith then pairs the registration result with the url-index result
                // through the combiner, and completeRegistration turns that into the Completable
                // run below.
                val disposable = pushRegistrationInteractor.completeRegistration(Single.create(NotificationRegistrationSource(pushRegistrationInteractor.notificationIdProvider))
                        .observeOn(Schedulers.io())
                        .doOnSuccess(NotificationRegistrationSuccess(pushRegistrationInteractor, message))
                        .doOnSuccess(NotificationRegistrationHandler(pushRegistrationInteractor, message))
                        .zipWith(Single.fromCallable(UrlIndexCallable(message.urlIndex))
                                , NotificationRegistrationCombiner(pushRegistrationInteractor)))
                registerPushNotification(disposable)
            }
            is TransactionMessage -> {
                // Parsing runs on the calling thread, so an exception from parse escapes
                // onMessage.
                val transaction = transactionParser.parse(message)
                view.showTransaction(transaction)
            }
            is ErrorMessage -> {
                // These two decoding errors are dropped without a message; earlier errors have
                // already been cleared.
                if (message.errorType != ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR
                    && message.errorType != ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR
                ) {
                    Timber.d("Received CRONTO error message, error code: ${message.errorType.code}")
                    // The SDK error type is mapped to an app error type before it is shown.
                    val error = CommonException(SdkErrorUtils.toAppErrorType(message.errorType))
                    view.showError(error)
                }
            }
        }
    }

    override fun onScanRequested() {
        // Only NOT_ACTIVATED blocks scanning; every other state opens the scanner.
        if (dualModeState.getAppState() === DualModeAppState.NOT_ACTIVATED) {
            view.showActivationRequired()
        } else {
            view.showScanner()
        }
    }

    /**
     * This uses the same clear-then-show order as onMessage, so only the new error remains
     * visible.
     */
    override fun onError(commonException: CommonException) {
        view.dismissDialogs()
        view.clearErrors()
        view.showError(commonException)
    }

    /**
     * Despite its name, the parameter is unstarted work; nothing runs until subscribe below.
     */
    fun registerPushNotification(disposable: Completable) {
        val observable = disposable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgressView() }
        val disp = observable.doFinally(view::hideProgressView).subscribe({
            view.onRegistrationDone()
        }) {
            Timber.e(it, "Error during push notification registration")
            // Only NotificationSDKClientException is translated, into one of two dual-mode errors
            // by its code; any other throwable is shown as is.
            view.showError(when (it) {
                is NotificationSDKClientException -> {
                    // -5456 is reported as a connectivity error
                    if (it.a() == -5456) {
                        CommonException(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR)
                    } else {
                        // Any other code from this exception is reported as a notification ID
                        // generation failure.
                        CommonException(DualErrorType.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR)
                    }
                }
                else -> it
            })
        }
        disposables.add(disp)
    }


}
