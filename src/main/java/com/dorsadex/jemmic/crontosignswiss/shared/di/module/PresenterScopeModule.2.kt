package com.dorsadex.jemmic.crontosignswiss.shared.di.module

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
import app.client.mobile.core.feature.splash.SplashPresenter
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
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base.PushTransactionContent
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionContent
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Presenters take their interactor (and content) as parameters passed at injection time.
val presenterScopeModule = module {
    scope<SplashActivity> {
        // The qualifier keeps this entry apart from the unqualified SplashPresenter that get()
        // resolves here, so the lookup does not land back on this definition.
        scoped<SplashPresenter>(named<SplashActivity>()) { get() }
    }
    scope<TransactionPresenter> {
        // Parameters bind by position, so callers must pass the interactor first and the content
        // second. A scoped instance is built once per scope, and later lookups in that scope
        // return it without reading new parameters.
        scoped<TransactionPresenter> { (interactor: TransactionInteractor, content: TransactionContent) ->
            TransactionPresenterImpl(interactor, content)
        }
    }
    // This repeats the definition above so the same presenter can be resolved from a scope keyed
    // by the implementation type as well.
    scope<TransactionPresenterImpl> {
        scoped<TransactionPresenter> { (interactor: TransactionInteractor, content: TransactionContent) ->
            TransactionPresenterImpl(interactor, content)
        }
    }
    scope<PushTransactionPresenter> {
        scoped<PushTransactionPresenter> { (interactor: PushInteractor, content: PushTransactionContent) ->
            PushTransactionPresenterImpl(interactor, content, get())
        }
    }
    scope<DataPresenterImpl> {
        scoped<DataPresenter> { (interactor: DataInteractor) -> DataPresenterImpl(interactor, get()) }
    }
    scope<HelpPresenterImpl> {
        scoped<HelpPresenter> { (interactor: HelpInteractor, item: HelpItem) -> HelpPresenterImpl(interactor, item) }
    }
    scope<ActivationPresenter> {
        scoped<ActivationContract> { (interactor: ActivationInteractor) ->
            ActivationPresenter(interactor, AppStateStore(get()), get())
        }
    }
    scope<ScanFragmentPresenter> {
        scoped<ScanPresenter> { (interactor: ScanInteractor, type: ScanType) ->
            ScanFragmentPresenter(interactor, type, get())
        }
    }
}
