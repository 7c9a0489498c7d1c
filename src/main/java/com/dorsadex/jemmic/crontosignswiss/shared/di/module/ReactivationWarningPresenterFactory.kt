/*
 * Creates a ReactivationWarningPresenter from one caller-supplied ReactivationWarningArgs and a
 * dual mode manager fetched from the given Koin scope. It is a function object to be called, not a
 * registered definition.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import client.android.app.main.feature.reactivationcode.ReactivationWarningArgs
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReactivationWarningPresenterFactory :
    (Scope, DefinitionParameters) -> ReactivationWarningPresenter {
    override fun invoke(scope: Scope, params: DefinitionParameters): ReactivationWarningPresenter {
        // Destructuring takes the first parameter as ReactivationWarningArgs; any further
        // parameters are unused.
        val (args: ReactivationWarningArgs) = params
        return ReactivationWarningPresenter(
            args = args,
            dualModeManager = scope.get()
        )
    }
}
