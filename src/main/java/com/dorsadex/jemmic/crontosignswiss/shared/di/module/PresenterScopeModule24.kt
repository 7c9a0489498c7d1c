/*
 * Registers a Kind.Single Koin definition for AppInitializer with no qualifier and no secondary
 * types, built by PresenterScopeModule24Block, and passes it with receiver.b to f0.a.l.a_2.b.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import l0.b.b.d.b
import l0.b.c.a_2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import app.client.core.base.feature.init.AppInitializer

internal object PresenterScopeModule24 : Function1<a_2, Unit> {
    override fun invoke(receiver: a_2) {
        var definition: BeanDefinition<*> = BeanDefinition(receiver.a, AppInitializer::class, null, PresenterScopeModule24Block, Kind.Single, emptyList(), b(false, false))
        f0.a.l.a_2.b(receiver.b, definition)
    }
}
