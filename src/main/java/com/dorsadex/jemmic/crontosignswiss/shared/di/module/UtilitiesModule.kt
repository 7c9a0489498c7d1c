/*
 * Registers shared utilities with Koin: a Gson instance, an HTTP client, the web service client
 * built from container lookups, and the push API taken from that client. It also registers
 * per-request factories for fragment wrappers and context helpers.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.di.module

import androidx.fragment.app.Fragment

import com.google.gson.GsonBuilder

import com.dorsadex.jemmic.crontosignswiss.network.OkHttpClientFactory
import com.dorsadex.jemmic.crontosignswiss.network.PushApi
import com.dorsadex.jemmic.crontosignswiss.network.WebServiceApiClient

import org.koin.core.module.Module
import org.koin.dsl.module

import com.app.base.core.util.context.helper.ContextHelper
import com.app.base.core.util.context.helper.DefaultContextHelper

import com.ui.fragment.FragmentWrapper

@JvmField
val utilitiesModule: Module = module {
    single { GsonBuilder().create() }
    single { OkHttpClientFactory().create() }
    // Each of the three get() calls is resolved by the parameter type at its position in the
    // constructor, so a matching definition must exist for every one of them.
    single { WebServiceApiClient(get(), get(), get()) }
    // Resolved through the WebServiceApiClient single, so getPushApi runs only once and every
    // consumer shares its result.
    single<PushApi> { get<WebServiceApiClient>().getPushApi() }

    // Requires the fragment as an injection parameter and wraps it in a new FragmentWrapper on
    // each request.
    factory { (fragment: Fragment) -> FragmentWrapper(fragment) }

    // Creates a new helper on every injection, built from whatever get() resolves for
    // DefaultContextHelper's constructor.
    factory<ContextHelper> { DefaultContextHelper(get()) }
}
