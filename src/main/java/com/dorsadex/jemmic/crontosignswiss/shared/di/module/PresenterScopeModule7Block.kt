/*
 * Builds a ScanPresenter from the caller's ScanTarget at index 0 plus DualModeManager and
 * SyncManager resolved from the scope.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import android.content.Context

import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanPresenter

import l0.b.b.h.a_2

import org.koin.core.scope.Scope

import app.client.core.base.feature.sync.SyncManager
import app.client.core.base.feature.scan.ScanTarget
import app.client.core.base.feature.data.state.AppStateStore
import app.client.core.base.service.common.DualModeManager

internal object PresenterScopeModule7Block : Function2<Scope, a_2, ScanPresenter> {
    override fun invoke(scope: Scope, it: a_2): ScanPresenter {
        val scanTarget = it.a(0, ScanTarget::class) as ScanTarget
        return ScanPresenter(scanTarget,
                AppStateStore(scope.b(Context::class, null, null) as Context),
                scope.b(DualModeManager::class, null, null) as DualModeManager,
                scope.b(SyncManager::class, null, null) as SyncManager)
    }
}
