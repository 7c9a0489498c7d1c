package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity
import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationTransparentActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.base.TransactionActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.OfflineTransactionActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.login.OfflineLoginConfirmationFragment
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.payment.OfflinePaymentConfirmationFragment
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.login.PushLoginConfirmationFragment
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.payment.RenreNiaConfirmationFragment

import com.app.base.core.presenter.splash.SplashNotificationPresenter
import com.app.base.core.presenter.splash.SplashPresenter

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

@JvmField
val presenterScopeModule: Module = module {
// Splash
    scope(named<SplashActivity>()) { splashActivityScope() }
    // This factory is declared at module level, not inside the Splash scope, so it resolves from
    // any scope. Each request builds a new presenter. Callers must pass a parameter through
    // parametersOf whose type matches what splashPresenterFactory takes; params.get() looks it up
    // by that type and fails if none is given.
    factory<SplashPresenter> { params -> splashPresenterFactory(params.get()) }

// SplashNotification
    scope(named<SplashNotificationActivity>()) { splashNotificationActivityScope() }
    // This follows the same rules as the splash presenter. It needs one caller-supplied parameter
    // of the factory's expected type, and each request gets a new instance.
    factory<SplashNotificationPresenter> { params -> splashNotificationPresenterFactory(params.get()) }

// SplashNotificationTransparent
    scope(named<SplashNotificationTransparentActivity>()) { splashNotificationTransparentActivityScope() }

// HomeNotActivated
    scope(named<HomeNotActivatedActivity>()) { homeNotActivatedActivityScope() }

// Scan
    scope(named<ScanActivity>()) { scanActivityScope() }

// Settings
    scope(named<SettingsActivity>()) { settingsActivityScope() }

//Manage Contracts
    scope(named<GalveLinActivity>()) { galveLinActivityScope() }

// Transaction
    scope(named<TransactionActivity>()) { transactionActivityScope() }

// Offline Transaction
    scope(named<OfflineTransactionActivity>()) { offlineTransactionActivityScope() }

// Push Transaction
    scope(named<PushTransactionActivity>()) { pushTransactionActivityScope() }

// Help
    scope(named<HelpActivity>()) { helpActivityScope() }

// Help Details
    scope(named<HelpDetailsActivity>()) { helpDetailsActivityScope() }

// Activation
    scope(named<ActivationActivity>()) { activationActivityScope() }

// Scan fragment
    scope(named<ScanFragment>()) { scanFragmentScope() }

// Offline Login Confirmation
    scope(named<OfflineLoginConfirmationFragment>()) { offlineLoginConfirmationFragmentScope() }

// Offline Payment Confirmation
    scope(named<OfflinePaymentConfirmationFragment>()) { offlinePaymentConfirmationFragmentScope() }

// Push Login Confirmation
    scope(named<PushLoginConfirmationFragment>()) { pushLoginConfirmationFragmentScope() }

// Push Payment Confirmation
    scope(named<RenreNiaConfirmationFragment>()) { renreNiaConfirmationFragmentScope() }

// Error
    scope(named<ErrorActivity>()) { errorActivityScope() }

//Reactivation confirmation code
    scope(named<ReactivationConfirmationCodeActivity>()) { reactivationConfirmationCodeActivityScope() }

// Restart
    scope(named<RestartActivity>()) { restartActivityScope() }

//Reactivation Warning
    scope(named<ReactivationWarningActivity>()) { reactivationWarningActivityScope() }

}
