/*
 * Builds a ContractManager from the ContractParams at index 0 of the caller's parameters plus
 * ConfigStore and EventLogger resolved from the scope. The parameter is read and cast first, so a
 * caller that supplies none at index 0, or one of another type, makes the factory fail before
 * either dependency is looked up.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import l0.b.b.h.a_2

import org.koin.core.scope.Scope

import app.client.core.base.feature.settings.contract.ContractManager
import app.client.core.base.feature.settings.contract.ContractParams
import app.client.core.base.service.common.ConfigStore
import app.client.core.base.service.common.EventLogger

internal object PresenterScopeModule9Block : Function2<Scope, a_2, ContractManager> {
    override fun invoke(scope: Scope, it: a_2): ContractManager {
        val contractParams: ContractParams = it.a(0, ContractParams::class) as ContractParams
        return ContractManager(contractParams,
                scope.b(ConfigStore::class, null, null) as ConfigStore,
                scope.b(EventLogger::class, null, null) as EventLogger)
    }
}
