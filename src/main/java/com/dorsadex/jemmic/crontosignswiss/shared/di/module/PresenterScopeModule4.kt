/*
 * Builds an ActivationPresenter from four caller-supplied values read by index 0 to 3, then
 * resolves PushDeviceRepository, DualModeManager and ServiceLocator from the scope in constructor
 * order. Every value is cast, so a missing or mismatched one fails at runtime before the presenter
 * is created.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import l0.b.b.h.a_2

import org.koin.core.scope.Scope

import app.client.core.base.feature.activation.ActivationParams
import app.client.core.base.feature.activation.ActivationPresenter
import app.client.core.base.feature.challenge.ChallengeResponse
import app.client.core.base.feature.data.push.PushDeviceRepository
import app.client.core.base.service.ServiceLocator
import app.client.core.base.service.common.DualModeManager

internal object PresenterScopeModule4 : Function2<Scope, a_2, ActivationPresenter> {
    override fun invoke(scope: Scope, it: a_2): ActivationPresenter {
        val activationParams = it.a(0, ActivationParams::class) as ActivationParams
        // Indices 1 and 2 are both Boolean, so a caller that swaps them still passes both casts
        // but exchanges the fingerprint and face flags.
        val fingerPrintingRequired = it.a(1, Boolean::class) as Boolean;
        val faceIDRequired = it.a(2, Boolean::class) as Boolean
        val challengeResponse = it.a(3, ChallengeResponse::class) as ChallengeResponse
        return ActivationPresenter(activationParams,
                fingerPrintingRequired,
                faceIDRequired,
                challengeResponse,
                scope.b(PushDeviceRepository::class, null, null) as PushDeviceRepository,
                scope.b(DualModeManager::class, null, null) as DualModeManager,
                scope.b(ServiceLocator::class, null, null) as ServiceLocator)
    }
}
