/*
 * Supplies the factory for one NotificationRouter definition: it returns what scope.b yields for
 * NotificationRouter::class with both other arguments null, cast to NotificationRouter.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import l0.b.b.h.a_2

import org.koin.core.scope.Scope

import app.client.core.base.feature.activation.NotificationRouter

    internal object PresenterScopeModule3Block : Function2<Scope, a_2, NotificationRouter> {
        override fun invoke(scope: Scope, it: a_2): NotificationRouter =
                scope.b(NotificationRouter::class, null, null) as NotificationRouter
    }
