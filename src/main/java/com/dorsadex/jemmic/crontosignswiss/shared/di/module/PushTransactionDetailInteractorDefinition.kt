/*
 * Registers a scoped PushTransactionDetailInteractor backed by PushTransactionDetailPresenter. The
 * presenter takes args and push transaction content from the lookup parameters and resolves its
 * push session store and dual mode manager from the scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.transaction.push.detail.PushTransactionDetailArgs
import client.android.app.main.feature.transaction.push.detail.PushTransactionDetailInteractor
import client.android.app.main.feature.transaction.push.detail.PushTransactionDetailPresenter
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base.PushTransactionContent
import org.koin.dsl.ScopeDSL

object PushTransactionDetailInteractorDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // Callers pass the PushTransactionDetailArgs first and the PushTransactionContent
            // second. Once created, the instance is reused for the rest of the scope, so later
            // parameters are ignored.
            scoped<PushTransactionDetailInteractor> { (args: PushTransactionDetailArgs, transactionContent: PushTransactionContent) ->
                PushTransactionDetailPresenter(
                    args = args,
                    transactionContent = transactionContent,
                    pushSessionStore = get(),
                    dualModeManager = get()
                )
            }
        }
    }
}
