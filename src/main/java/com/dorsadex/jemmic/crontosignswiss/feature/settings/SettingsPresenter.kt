/*
 * Backs the settings screen by showing device info, deriving an activation status from the active
 * mode's config store and routing the contract, activation and switch clicks according to that
 * status. The status is recomputed on each call, so actions taken after a contract deletion see
 * the new state. Contract deletion runs through a Completable that shows progress and then reports
 * either success or an error dialog. On completion it rebuilds the activation status view, and its
 * subscription is kept in the shared disposables.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.settings

import com.dorsadex.jemmic.crontosignswiss.common.presenter.BasePresenter
import com.dorsadex.jemmic.crontosignswiss.core.device.info.ActivityTracker
import com.dorsadex.jemmic.crontosignswiss.core.manager.ConfigStore
import com.dorsadex.jemmic.crontosignswiss.core.manager.DualModeManager
import com.dorsadex.jemmic.crontosignswiss.core.manager.EventLogger
import com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus.SettingsActivationStatusType

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingsPresenter(
    view: SettingsView,
    dualModeManager: DualModeManager,
    private val deviceInfoProvider: ActivityTracker
) : BasePresenter<SettingsView>(view, dualModeManager), SettingsContract {

    /**
     * Both fields keep the objects returned by the mode that was active at construction; later
     * calls here do not ask dualModeManager again.
     */
    private val activationHelper: EventLogger = dualModeManager.activeMode().eventLogger()
    private val deviceStore: ConfigStore = dualModeManager.activeMode().configStore()

    override fun start() {
        view.showDeviceInfo(deviceInfoProvider.deviceInfo())
    }

    override fun onContractsClick() {
        // With exactly one contract, the view opens that contract directly by the subscriberId
        // from what h0.f.c.b returns for the stored contracts; every other status opens the
        // contract list.
        when (getActivationStatus()) {
            SettingsActivationStatusType.NOT_ACTIVATED -> view.openContracts()

            SettingsActivationStatusType.SINGLE_ACTIVATED -> {
                h0.f.c.b(deviceStore.contracts()).subscriberId.let {
                    view.openContract(it)
                }
            }
            else -> view.openContracts()
        }
    }

    override fun onLicenseClick() {
        view.openLicenses()
    }

    override fun onActivateClick() {
        // Without activation, the flow starts here through startActivation; once activated, the
        // activation screen is opened instead.
        when (getActivationStatus()) {
            SettingsActivationStatusType.NOT_ACTIVATED -> startActivation()
            else -> view.openActivation()
        }
    }

    override fun onSupportClick() {
        view.openSupport()
    }


    override fun onViewResumed() {
        setupActivationStatusView()
    }

    override fun onDeleteContractConfirmInteraction() {
        // deleteContract runs inside fromCallable, so a throw there reaches the error callback,
        // which hides progress and shows the error dialog. The lambda given to .a hides progress
        // and reports the deletion, and the observer's completion callback then refreshes the
        // activation status view.
        Completable.fromCallable { activationHelper.deleteContract() }
                .g(Schedulers.b_3)
                .c(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .a {
                    view.hideProgress()
                    view.showContractDeleted()
                }
                .subscribeWith(CallbackCompletableObserver({ _: Throwable ->
                    view.hideProgress()
                    view.showErrorDialog()
                }, this::setupActivationStatusView))
                .let { disposables.add(it) }
    }

    override fun onSwitchClick() {
        when (getActivationStatus()) {
            SettingsActivationStatusType.NOT_ACTIVATED -> startActivation()
            else -> view.openActivation()
        }
    }

    /**
     * Example: activated with one contract gives SINGLE_ACTIVATED; activated with zero or three
     * contracts gives MULTI_ACTIVATED; not activated gives NOT_ACTIVATED whatever the count.
     */
    private fun getActivationStatus(): SettingsActivationStatusType = when {
        !deviceStore.isActivated() -> SettingsActivationStatusType.NOT_ACTIVATED
        deviceStore.contractCount() == 1 -> SettingsActivationStatusType.SINGLE_ACTIVATED
        else -> SettingsActivationStatusType.MULTI_ACTIVATED
    }

    /**
     * Runs on each resume and after a successful deletion, so the status widget, the section for
     * each status and the contract id follow the store at that moment.
     */
    private fun setupActivationStatusView() {
        val activationStatus = getActivationStatus()
        view.showActivationStatus(activationStatus)

        when (activationStatus) {
            SettingsActivationStatusType.NOT_ACTIVATED -> {
                view.showNotActivated()
            }
            SettingsActivationStatusType.SINGLE_ACTIVATED -> {
                view.showSingleActivated()
                // show contract subscriberId
                view.setContractId(h0.f.c.b(deviceStore.contracts()).subscriberId)
            }
            SettingsActivationStatusType.MULTI_ACTIVATED -> {
                view.showMultiActivated()
                // With several contracts no single id applies, so the id field is hidden.
                view.hideContractId()
            }
            else -> {}
        }
    }

    override fun onDisplayError() {
        view.showErrorDialog()
    }
}
