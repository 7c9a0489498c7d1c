/*
 * Registers a scoped PushLoginConfirmationPresenter, implemented by PushTransactionPresenter. It
 * combines a view and PushTransactionContent passed at lookup with a push session store and dual
 * mode manager resolved from the scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.transaction.push.login.PushLoginConfirmationPresenter
import client.android.app.main.feature.transaction.push.login.PushLoginConfirmationView
import client.android.app.main.feature.transaction.push.login.PushTransactionPresenter
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base.PushTransactionContent
import org.koin.dsl.ScopeDSL

object PushLoginConfirmationPresenterDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // Each get() resolves by the constructor parameter's type, so definitions for those
            // types must be reachable from this scope or creation fails.
            scoped<PushLoginConfirmationPresenter> { (view: PushLoginConfirmationView, content: PushTransactionContent) ->
                PushTransactionPresenter(
                    view = view,
                    content = content,
                    pushSessionStore = get(),
                    dualModeManager = get()
                )
            }
        }
    }
}
