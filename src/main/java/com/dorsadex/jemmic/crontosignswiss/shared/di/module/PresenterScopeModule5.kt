/*
 * Registers a Kind.Single NotificationRouter definition qualified by
 * SplashNotificationTransparentActivity and built by PresenterScopeModule5Block.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationTransparentActivity

import l0.b.b.d.b
import l0.b.b.i.c
import l0.b.c.a_2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import app.client.core.base.feature.activation.NotificationRouter

internal object PresenterScopeModule5 : Function1<a_2, Unit> {
    override fun invoke(receiver: a_2) {
        // The transparent activity's class as qualifier lets this definition coexist with
        // PresenterScopeModule3's NotificationRouter, which uses SplashNotificationActivity
        // instead.
        var _q: l0.b.b.i.a_2 = c(SplashNotificationTransparentActivity::class)
        var definition: BeanDefinition<*> = BeanDefinition(receiver.a, NotificationRouter::class, _q, PresenterScopeModule5Block, Kind.Single, emptyList(), b(false, false))
        f0.a.l.a_2.b(receiver.b, definition)
    }
}
