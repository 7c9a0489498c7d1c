/*
 * Registers a scoped ReactivationInteractor implemented by ReactivationPresenter. It receives
 * ReactivationArgs from the lookup and a dual mode manager from the scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.reactivation.ReactivationArgs
import client.android.app.main.feature.reactivation.ReactivationInteractor
import client.android.app.main.feature.reactivation.ReactivationPresenter
import org.koin.dsl.ScopeDSL

object ReactivationInteractorDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // The args must be the first lookup parameter.
            scoped<ReactivationInteractor> { (args: ReactivationArgs) ->
                ReactivationPresenter(
                    args = args,
                    dualModeManager = get()
                )
            }
        }
    }
}
