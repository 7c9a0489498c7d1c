/*
 * Forwards every contract list it is invoked with, unchanged, to GalveLinActivity.submitContracts.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin

class ContractsLoadedHandler(private val view: GalveLinActivity) : (List<Any>) -> Unit {

    override fun invoke(subscribers: List<Any>) {
        view.submitContracts(subscribers)
    }
}
