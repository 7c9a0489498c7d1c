/*
 * Registers a Kind.Single Koin definition of NotificationRouter, qualified by
 * SplashNotificationActivity and built by PresenterScopeModule3Block.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity

import l0.b.b.d.b
import l0.b.b.i.c
import l0.b.c.a_2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import app.client.core.base.feature.activation.NotificationRouter

internal object PresenterScopeModule3 : Function1<a_2, Unit> {
    override fun invoke(receiver: a_2) {
        // This qualifier keeps this NotificationRouter definition apart from the one
        // PresenterScopeModule5 registers under SplashNotificationTransparentActivity, since both
        // share the same primary type.
        var _q: l0.b.b.i.a_2 = c(SplashNotificationActivity::class)
        var definition: BeanDefinition<*> = BeanDefinition(receiver.a, NotificationRouter::class, _q, PresenterScopeModule3Block, Kind.Single, emptyList(), b(false, false))
        f0.a.l.a_2.b(receiver.b, definition)
    }
}
