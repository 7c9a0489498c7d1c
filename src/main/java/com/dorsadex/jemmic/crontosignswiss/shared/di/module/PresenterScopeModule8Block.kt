/*
 * Builds a SettingsPresenter from the SettingsParams at index 0 of the caller's parameters and two
 * dependencies resolved from the scope, DualModeManager and ActivityTracker. Each value is cast,
 * so a missing or mistyped one fails at runtime before the presenter is constructed.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsPresenter

import l0.b.b.h.a_2

import org.koin.core.scope.Scope

import app.client.core.base.feature.settings.SettingsParams
import app.client.core.base.service.common.DualModeManager
import app.client.core.base.service.tracking.activity.ActivityTracker

internal object PresenterScopeModule8Block : Function2<Scope, a_2, SettingsPresenter> {
    override fun invoke(scope: Scope, it: a_2): SettingsPresenter {
        val settingsParams = it.a(0, SettingsParams::class) as SettingsParams
        return SettingsPresenter(settingsParams,
                scope.b(DualModeManager::class, null, null) as DualModeManager,
                scope.b(ActivityTracker::class, null, null) as ActivityTracker)
    }
}
