/*
 * Registers a scoped ConfirmTransactionInteractor in the Koin scope it is applied to. The
 * interactor is a ConfirmTransactionPresenter built only from the two parameters given at lookup.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.transaction.offline.confirm.ConfirmTransactionArgs
import client.android.app.main.feature.transaction.offline.confirm.ConfirmTransactionInteractor
import client.android.app.main.feature.transaction.offline.confirm.ConfirmTransactionPresenter
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionContent
import org.koin.dsl.ScopeDSL

object ConfirmTransactionInteractorDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // Being scoped, the first lookup in a scope creates the instance and later lookups in
            // that scope reuse it, so parameters passed later have no effect.
            scoped<ConfirmTransactionInteractor> { (args: ConfirmTransactionArgs, transactionContent: TransactionContent) ->
                ConfirmTransactionPresenter(
                    args = args,
                    transactionContent = transactionContent
                )
            }
        }
    }
}
