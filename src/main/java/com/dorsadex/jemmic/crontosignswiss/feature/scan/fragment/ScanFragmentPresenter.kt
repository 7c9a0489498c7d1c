/*
 * Drives a camera scan screen: frames from an injected camera-result stream are decoded one by one
 * through the DualModeManager, and each decoded message goes to the view unless it is one of the
 * two visual cryptogram decoding errors. Lifecycle callbacks start and stop scanning on the view.
 * Gaining window focus restarts a 30000 ms count whose emission closes the scanner, and pause
 * disposes that count. setCameraResultObservable must run before startSubscribeOnCameraPreview,
 * and every subscription goes into the shared disposables cleared in onDestroy.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment

import com.dorsadex.crontoframework.sdk.model.error.ErrorType
import com.dorsadex.crontoframework.sdk.model.message.ErrorMessage
import com.dorsadex.crontoframework.sdk.model.message.Message
import com.dorsadex.jemmic.crontosignswiss.common.presenter.MvpPresenter
import com.dorsadex.jemmic.crontosignswiss.core.manager.DualModeManager
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType
import com.dorsadex.jemmic.crontosignswiss.feature.scan.model.CameraResult
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ScanFragmentPresenter(view: ScanInteractor, private val scanType: ScanType, private val dualModeManager: DualModeManager) :
        MvpPresenter<ScanInteractor>(view), ScanPresenter2 {

    /**
     * Stays null until setCameraResultObservable runs; while it is null,
     * startSubscribeOnCameraPreview subscribes to nothing.
     */
    private var cameraResults: Observable<CameraResult>? = null

    /**
     * Held apart from disposables so a new focus gain or a pause can dispose just the current
     * count before it fires.
     */
    private var scanTimeoutSubscription: Disposable? = null

    /**
     * Set only by onPermissionResult and never reset here, so every later loss of window focus
     * shows the permission-denied view again.
     */
    private var permissionDenied = false

    private var scanPaused = false

    override fun startSubscribeOnCameraPreview() {
        cameraResults?.let {
            // Each frame is mapped to a Message, and results are delivered on the Android main
            // thread so the view is only touched there; a stream error ends the subscription after
            // onMessageDecodeError runs.
            it.subscribeOn(Schedulers.a)
                    .map(this::produceCameraResult)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onMessageDecoded,
                            this::onMessageDecodeError,
                            Functions.EMPTY_ACTION
                    )
                    .let { disposables.add(it) }

        }
    }

    private fun produceCameraResult(cameraResult: CameraResult): Message {
        // Pass only byte array and width, height data to the decoder.
        val message = dualModeManager.decodeImage(
                cameraResult.data,
                cameraResult.width,
                cameraResult.height
        )
        // Release memory held by the image data.
        cameraResult.data = ByteArray(0)
        return message
    }

    private fun onMessageDecoded(message: Message?) {
        // Null results are dropped, but an ErrorMessage with any other error type still reaches
        // showDecodedMessage.
        if (message != null) {
            // When decoding error happens - we should not show it.
            val isDecodingError =
                    message is ErrorMessage && (message.errorType == ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR
                            || message.errorType == ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR)

            if (!isDecodingError) {
                view.showDecodedMessage(message)
            }
        }
    }

    private fun onMessageDecodeError(e: Throwable) {
        // Only a CommonException is shown to the user; every throwable, shown or not, is also
        // passed to o0.a.a_2.a with the message text.
        if (e is CommonException) {
            view.showCommonError(e)
        }
        o0.a.a_2.a(e, "Some error occurred while decoding Cronto Image.")
    }

    override fun onResume() {
        view.startScanning()
    }

    override fun onStop() {
        view.stopScanning()
    }

    override fun onWindowFocusChanged(focusChanged: Boolean) {
        if (focusChanged) {
            scanTimeoutSubscription?.dispose()
            // Disposing the previous subscription first means each focus gain restarts the 30000
            // ms count instead of leaving an older one alive, and adding it to disposables lets
            // onDestroy end it too.
            scanTimeoutSubscription = Observable.i(30000L, TimeUnit.MILLISECONDS)
                    .doOnLifecycle(Consumer { disposables.add(it) }, Functions.EMPTY_ACTION)
                    .subscribe(Consumer { onTimeout() }, Functions.e, Functions.EMPTY_ACTION)
        } else if (permissionDenied) {
            view.showPermissionDenied()
        }
    }


    override fun onDestroy() {
        // Disposes everything added so far, including the decode stream and the focus count.
        disposables.clear()
    }

    override fun start() {
        view.setHeaderTitle(scanType.headerTitleResId)
        // The footer is shown only when the scan type asks for it, but its text is set in either
        // case.
        if (scanType.isFooterVisible) {
            view.showFooter()
        }
        view.setFooterText(scanType.footerTextResId)
        view.setIcon(scanType.iconResId)
    }

    override fun pause() {
        scanTimeoutSubscription?.dispose()
    }

    override fun onCameraError() {
        view.closeScanner()
    }

    override fun onTimeout() {
        view.closeScanner()
    }

    override fun onPermissionResult(permission: x.e.a.e) {
        // If permission.b is true, nothing changes; otherwise permission.c decides between
        // stopping scanning and marking the permission as denied.
        if (permission.b) {
            return
        }

        if (permission.c) {
            view.stopScanning()
        } else {
            permissionDenied = true
            view.showPermissionDenied()
        }
    }

    override fun setCameraResultObservable(cameraResultObservable: Observable<CameraResult>) {
        cameraResults = cameraResultObservable
    }
}
