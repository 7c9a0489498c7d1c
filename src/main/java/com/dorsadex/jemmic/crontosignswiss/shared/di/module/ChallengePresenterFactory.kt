/*
 * Builds a ChallengePresenter from two caller-supplied parameters plus three dependencies resolved
 * from the given Koin scope. It is a plain function object, so any definition that needs this
 * presenter can call it.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.challenge.ChallengeArgs
import client.android.app.main.feature.challenge.ChallengePresenter
import client.android.app.main.feature.challengeresponse.ChallengeResponse
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChallengePresenterFactory : (Scope, DefinitionParameters) -> ChallengePresenter {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChallengePresenter {
        // Parameters are read by position, so callers must pass the ChallengeArgs first and the
        // ChallengeResponse second.
        val (mode: ChallengeArgs, challengeResponse: ChallengeResponse) = params
        return ChallengePresenter(
            mode = mode,
            dualModeManager = scope.get(),
            challengeResponse = challengeResponse,
            pushDeviceRepository = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}
