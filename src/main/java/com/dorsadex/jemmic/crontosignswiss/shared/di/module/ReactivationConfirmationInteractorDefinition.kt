/*
 * Registers a scoped ReactivationConfirmationInteractor supplied by
 * ReactivationConfirmationCodePresenter. It is built from one lookup parameter and a dual mode
 * manager taken from the scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.reactivationcode.ReactivationConfirmationArgs
import client.android.app.main.feature.reactivationcode.ReactivationConfirmationInteractor
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodePresenter
import org.koin.dsl.ScopeDSL

object ReactivationConfirmationInteractorDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // Only the first lookup parameter is read; any extra parameters are ignored.
            scoped<ReactivationConfirmationInteractor> { (args: ReactivationConfirmationArgs) ->
                ReactivationConfirmationCodePresenter(
                    args = args,
                    dualModeManager = get()
                )
            }
        }
    }
}
