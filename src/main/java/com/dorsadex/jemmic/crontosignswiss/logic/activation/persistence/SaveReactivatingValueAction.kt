package com.dorsadex.jemmic.crontosignswiss.logic.activation.persistence

import prefs.PrefsHelper as StorageUtils
import app.keystore.storage.StorageSession as StorageEditor

/**
 * Writes result under "reactivation". Anything reading this flag must use the same key string.
 */
class SaveReactivatingValueAction(private val result: Boolean) : (StorageEditor) -> Unit {

    override operator fun invoke(editor: StorageEditor) {
        StorageUtils.putBoolean(
            editor,
            "reactivation",
            result
        )
    }
}
