/*
 * Builds a ScanStateHolder from the ScanConfig at index 0 of the caller's parameters; nothing is
 * resolved from the scope, so that config is its only input.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import l0.b.b.h.a_2

import org.koin.core.scope.Scope

import app.client.core.base.feature.capture.state.ScanConfig
import app.client.core.base.feature.capture.state.ScanStateHolder

internal object PresenterScopeModule6Block : Function2<Scope, a_2, ScanStateHolder> {
    override fun invoke(scope: Scope, it: a_2): ScanStateHolder {
        val scanConfig = it.a(0, ScanConfig::class) as ScanConfig
        return ScanStateHolder(scanConfig)
    }
}
