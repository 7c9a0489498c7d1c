/*
 * Registers a scoped SigningInteractor backed by SigningPresenter. The presenter combines three
 * lookup parameters with a dual mode manager resolved from the scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.signing.SigningArgs
import client.android.app.main.feature.signing.SigningInteractor
import client.android.app.main.feature.signing.SigningPresenter
import org.koin.dsl.ScopeDSL

object SigningInteractorDefinition : (ScopeDSL) -> Unit {
    override fun invoke(p1: ScopeDSL) {
        p1.run {
            // Parameters must arrive in the order args, cause, push notification flag, since each
            // is read by position rather than by type.
            scoped<SigningInteractor> { (args: SigningArgs, cause: Throwable, isPushNotificationMode: Boolean) ->
                SigningPresenter(
                    args = args,
                    cause = cause,
                    isPushNotificationMode = isPushNotificationMode,
                    dualModeManager = get()
                )
            }
        }
    }
}
