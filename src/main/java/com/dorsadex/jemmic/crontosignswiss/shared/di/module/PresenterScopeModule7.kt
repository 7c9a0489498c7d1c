/*
 * Registers an unqualified Kind.Single definition under the ScanUseCase type, built by
 * PresenterScopeModule7Block, and hands it with receiver.b to f0.a.l.a_2.b.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import l0.b.b.d.b
import l0.b.c.a_2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import app.client.core.base.feature.scan.ScanUseCase

internal object PresenterScopeModule7 : Function1<a_2, Unit> {
    override fun invoke(receiver: a_2) {
        var definition: BeanDefinition<*> = BeanDefinition(receiver.a, ScanUseCase::class, null, PresenterScopeModule7Block, Kind.Single, emptyList(), b(false, false))
        f0.a.l.a_2.b(receiver.b, definition)
    }
}
