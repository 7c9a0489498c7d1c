/*
 * Declares the Koin dependency graph for the app. Each entry tells Koin how to build one type, and
 * every get() is resolved by the type of the matching constructor parameter when the instance is
 * first requested, so the order of declarations here does not set the order of construction.
 * Entries declared with single are built once and then shared, while entries declared with factory
 * are rebuilt on every request. Three stores receive a key that the shared StringDecoder decodes
 * at the moment the store is built. The push and sync entries are mostly factories, but
 * AppStateStore stays a single shared instance among them.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import com.dorsadex.jemmic.crontosignswiss.logic.storage.app.AppSecureStorageImpl
import lib.core.app.modules.data.ContextHolder
import lib.core.app.modules.data.ServiceLocator
import lib.core.app.modules.data.activity.log.ActivityLogger
import lib.core.app.modules.data.activity.log.ActivityTracker
import lib.core.app.modules.data.api.ApiAuthenticator
import lib.core.app.modules.data.api.ApiClient
import lib.core.app.modules.data.api.ApiConfig
import lib.core.app.modules.data.api.ApiInterceptor
import lib.core.app.modules.data.api.ApiRequestFactory
import lib.core.app.modules.data.api.ApiSessionManager
import lib.core.app.modules.data.decoder.StringDecoder
import lib.core.app.modules.data.device.DeviceInfo
import lib.core.app.modules.data.events.ConfigStore
import lib.core.app.modules.data.events.DualModeManager
import lib.core.app.modules.data.events.EventDispatcher
import lib.core.app.modules.data.events.EventFilter
import lib.core.app.modules.data.events.EventLogger
import lib.core.app.modules.data.events.EventProcessor
import lib.core.app.modules.data.events.EventQueue
import lib.core.app.modules.data.events.EventTracker
import lib.core.app.modules.data.network.NetworkMonitor
import lib.core.app.modules.data.notifications.NotificationStore
import lib.core.app.modules.data.push.PushChannel
import lib.core.app.modules.data.push.PushHandler
import lib.core.app.modules.data.push.PushMessageParser
import lib.core.app.modules.data.push.PushNotifier
import lib.core.app.modules.data.push.PushRegistry
import lib.core.app.modules.data.push.PushTokenStore
import lib.core.app.modules.data.push.control.PushController
import lib.core.app.modules.data.push.control.PushSender
import lib.core.app.modules.data.push.subscription.PushSubscriber
import lib.core.app.modules.data.state.config.ConfigCache
import lib.core.app.modules.data.state.config.ConfigReader
import lib.core.app.modules.data.state.config.ConfigSource
import lib.core.app.modules.data.state.config.ConfigWriter
import lib.core.app.modules.data.state.session.SessionProvider
import lib.core.app.modules.data.state.session.SessionProviderImpl
import lib.core.app.modules.data.state.token.TokenSource
import lib.core.app.modules.data.state.token.TokenSourceImpl
import lib.core.app.modules.data.storage.prefs.PreferenceStore
import lib.core.app.modules.data.storage.prefs.PreferenceStoreImpl
import lib.core.app.modules.data.storage.secure.SecureKeyStore
import lib.core.app.modules.feature.analytics.AnalyticsTracker
import lib.core.app.modules.feature.repository.SyncRepository
import lib.core.app.modules.feature.service.control.PushDeviceRepository
import lib.core.app.modules.feature.service.control.SyncScheduler
import lib.core.app.modules.feature.service.control.session.PushSessionStore
import lib.core.app.modules.feature.service.state.AppStateStore
import lib.core.app.modules.feature.sync.SyncManager
import lib.core.app.modules.util.keys.StringKeys
import org.koin.dsl.module

/**
 * Module Koin pour AppComponents.
 */
val appComponentsModule = module {
    single { ContextHolder(get()) }

    single { NetworkMonitor(get()) }

    single { ServiceLocator() }

    single { AnalyticsTracker(get()) }

    /**
     * Couche crypto + identite locale
     */
    single { StringDecoder(get()) }
    // Registered under the interface type, so consumers must ask for SessionProvider, and a
    // request for SessionProviderImpl itself would not resolve from this entry.
    single<SessionProvider> { SessionProviderImpl(get()) }
    // The key is decoded only once, when this singleton is first built, and the same
    // AppSecureStorageImpl is returned afterwards; a failure while decoding surfaces as an
    // instance-creation error on that first request.
    single<SecureKeyStore> { AppSecureStorageImpl(get<StringDecoder>().decode(StringKeys.SECURE_STORAGE_KEY), get()) }
    single { DeviceInfo(get()) }

    single<TokenSource> { TokenSourceImpl(get()) }

    /**
     * Couche config + cache
     */
    single<PreferenceStore> { PreferenceStoreImpl(get<StringDecoder>().decode(StringKeys.PREFERENCES_KEY), get()) }
    single { ConfigWriter(get()) }
    single<ConfigSource> { ConfigReader(get()) }
    single { ConfigCache(get()) }

    // The notifications key is decoded the same way as the other keys, once per singleton
    // lifetime, and passed as the third constructor argument between the other resolved
    // dependencies.
    single { NotificationStore(get(), get(), get<StringDecoder>().decode(StringKeys.NOTIFICATIONS_KEY), get()) }
    single<ActivityTracker> { ActivityLogger() }
    single<ApiAuthenticator> { ApiInterceptor(get(), get()) }

    /**
     * Couche API + session
     */
    single<ApiRequestFactory> { ApiSessionManager(get(), get()) } // request factory uses ConfigSource, TokenSource
    // Each of the six get() calls is resolved by the types of ApiClient's constructor parameters.
    // The first request for ApiConfig also builds any of those dependencies that are singles not
    // yet created.
    single<ApiConfig> { ApiClient(get(), get(), get(), get(), get(), get()) }

    single<ConfigStore> { EventProcessor(get(), get(), get()) }
    single<EventLogger> { EventFilter(get(), get(), get(), get()) }
    single<EventQueue> { EventDispatcher(get(), get(), get(), get()) }
    single<DualModeManager> { EventTracker(get()) } // events use queue


    /**
     * Push stack
     */
    factory { PushTokenStore(get()) }
    factory { PushNotifier(get(), get(), get()) }
    factory { PushMessageParser() }
    factory { PushHandler(get(), get()) }
    factory<PushRegistry> { PushRegistry(get(), get(), get(), get(), get()) }
    factory { PushController(get(), get(), get()) }
    factory { PushSender(get(), get(), get()) }
    factory { PushSubscriber(get(), get()) }
    factory { PushChannel(get(), get()) }

    /**
     * Sync + session
     */
    factory<SyncManager> {
        // Because this is a factory, deviceId() is called again on the single DeviceInfo instance
        // every time a SyncManager is requested, rather than once.
        SyncManager(
            deviceId = get<DeviceInfo>().deviceId(),
            pushApi = get(),
            decoder = get(),
            contextHolder = get(),
            apiAuthenticator = get(),
        )
    }
    factory { SyncRepository(get(), get()) }
    // This is the only single in this group, so any consumer, even one built by a factory,
    // receives the same AppStateStore instance.
    single { AppStateStore(get()) }
    factory { SyncScheduler(get(), get(), get()) }
    factory { PushDeviceRepository(get(), get(), get(), get()) }
    factory { PushSessionStore(get(), get()) }
}
