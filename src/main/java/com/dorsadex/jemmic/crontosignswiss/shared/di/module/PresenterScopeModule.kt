/*
 * Registers with Koin the dependency scopes for the app's activities and fragments, plus the
 * presenter definitions that live inside them. The first group declares one scope per screen type,
 * keyed by that type's name, and fills each through a helper extension. The second group binds
 * presenter implementations inside scopes keyed by a presenter type. These presenters read their
 * interactor and content from parameters supplied at injection time, so callers must pass them
 * with parametersOf, in the order each lambda declares. Within one scope instance, a scoped
 * definition is built once and then reused.
 */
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

import app.client.mobile.core.feature.activation.ActivationContract
import app.client.mobile.core.feature.activation.ActivationInteractor
import app.client.mobile.core.feature.data.DataInteractor
import app.client.mobile.core.feature.data.DataPresenter
import app.client.mobile.core.feature.data.DataPresenterImpl
import app.client.mobile.core.feature.help.HelpInteractor
import app.client.mobile.core.feature.help.HelpPresenter
import app.client.mobile.core.feature.help.HelpPresenterImpl
import app.client.mobile.core.feature.scan.presenter.ScanInteractor
import app.client.mobile.core.feature.scan.presenter.ScanPresenter
import app.client.mobile.core.feature.splash.SplashPresenter as CoreSplashPresenter
import app.client.mobile.core.feature.transaction.common.TransactionInteractor
import app.client.mobile.core.feature.transaction.common.TransactionPresenter
import app.client.mobile.core.feature.transaction.common.TransactionPresenterImpl
import app.client.mobile.core.feature.transaction.push.PushInteractor
import app.client.mobile.core.feature.transaction.push.PushTransactionPresenter
import app.client.mobile.core.feature.transaction.push.PushTransactionPresenterImpl
import app.client.mobile.core.feature.transaction.state.AppStateStore
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationPresenter
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragmentPresenter
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base.PushTransactionContent
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionContent

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Compiled as a public static field on the file's generated class, so Java code can hand it to
 * Koin without calling a getter.
 */
@JvmField
val presenterScopeModule: Module = module {
// Splash
    scope(named<SplashActivity>()) { splashActivityScope() }
    // A factory builds a new presenter on every request, passing along the first injection
    // parameter that matches the type splashPresenterFactory expects. A caller that supplies no
    // such parameter gets a Koin resolution error instead of a default.
    factory<SplashPresenter> { params -> splashPresenterFactory(params.get()) }

// SplashNotification
    scope(named<SplashNotificationActivity>()) { splashNotificationActivityScope() }
    // Follows the same pattern as the splash factory: a fresh instance per request, built from the
    // single parameter the caller passes in.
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

// Presenters take their interactor (and content) as parameters passed at injection time.
    scope<SplashActivity> {
        // scope<SplashActivity> uses the same qualifier as scope(named<SplashActivity>()) above,
        // because scope<T> names the scope after T. This definition therefore joins that scope.
        // The inner get() asks for an unqualified CoreSplashPresenter, so one must be resolvable
        // elsewhere in the graph.
        scoped<CoreSplashPresenter>(named<SplashActivity>()) { get() }
    }
    // The scope is keyed by the interface type, so a scope opened for a TransactionPresenter key
    // resolves the binding below.
    scope<TransactionPresenter> {
        // Destructuring is positional: the first parameter must be the interactor and the second
        // the content. Because the definition is scoped, these parameters are used only the first
        // time it is resolved in a given scope instance. Later gets in that scope return the
        // cached presenter and ignore any new parameters.
        scoped<TransactionPresenter> { (interactor: TransactionInteractor, content: TransactionContent) ->
            TransactionPresenterImpl(interactor, content)
        }
    }
    // Binds the same presenter construction as the block above, but under a scope keyed by the
    // implementation class. A scope opened with either key can resolve TransactionPresenter.
    scope<TransactionPresenterImpl> {
        scoped<TransactionPresenter> { (interactor: TransactionInteractor, content: TransactionContent) ->
            TransactionPresenterImpl(interactor, content)
        }
    }
    scope<PushTransactionPresenter> {
        // The third constructor argument is not a parameter. get() resolves it by the type the
        // constructor expects.
        scoped<PushTransactionPresenter> { (interactor: PushInteractor, content: PushTransactionContent) ->
            PushTransactionPresenterImpl(interactor, content, get())
        }
    }
    // The scope is keyed by the implementation class, while callers request the DataPresenter
    // interface from inside it.
    scope<DataPresenterImpl> {
        // Only the interactor comes from the caller. The second argument is resolved from the
        // container by type.
        scoped<DataPresenter> { (interactor: DataInteractor) -> DataPresenterImpl(interactor, get()) }
    }
    scope<HelpPresenterImpl> {
        // Expects two positional parameters, the interactor first and then the HelpItem. Both are
        // fixed for the lifetime of the scope instance.
        scoped<HelpPresenter> { (interactor: HelpInteractor, item: HelpItem) -> HelpPresenterImpl(interactor, item) }
    }
    scope<ActivationPresenter> {
        // The AppStateStore is constructed directly here rather than resolved. Each
        // ActivationPresenter built in a new scope therefore gets its own store, wrapping whatever
        // get() resolves for its constructor.
        scoped<ActivationContract> { (interactor: ActivationInteractor) ->
            ActivationPresenter(interactor, AppStateStore(get()), get())
        }
    }
    scope<ScanFragmentPresenter> {
        // The caller passes the ScanType as the second parameter, after the interactor. The third
        // constructor argument is resolved by type from the container.
        scoped<ScanPresenter> { (interactor: ScanInteractor, type: ScanType) ->
            ScanFragmentPresenter(interactor, type, get())
        }
    }
}
