/*
 * Registers a scoped OfflinePaymentConfirmationPresenter in the Koin scope it runs on. It is
 * supplied by a TransactionDetailPresenter that needs nothing beyond its two lookup parameters.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.transaction.offline.payment.OfflinePaymentConfirmationPresenter
import client.android.app.main.feature.transaction.offline.payment.OfflinePaymentConfirmationView
import client.android.app.main.feature.transaction.offline.payment.TransactionDetailPresenter
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionContent
import org.koin.dsl.ScopeDSL

object OfflinePaymentConfirmationPresenterDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // The view must come first and the TransactionContent second, because destructured
            // parameters are matched by position, not by type.
            scoped<OfflinePaymentConfirmationPresenter> { (view: OfflinePaymentConfirmationView, content: TransactionContent) ->
                TransactionDetailPresenter(
                    view = view,
                    content = content
                )
            }
        }
    }
}
