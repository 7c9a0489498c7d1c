/*
 * Storage edit that writes the given flag under the "reactivation" key through whatever editor it
 * is invoked with.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.activation.persistence

import app.common.storage.extensions.StorageUtils
import app.data.secure.store.local.editor.StorageEditor

class SaveReactivatingValueAction(private val result: Boolean) : (StorageEditor) -> Unit {

    override operator fun invoke(editor: StorageEditor) {
        StorageUtils.saveBoolean(
            editor,
            "reactivation",
            result
        )
    }
}
