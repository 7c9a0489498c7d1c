package com.dorsadex.jemmic.crontosignswiss.logic.activation.persistence

import prefs.PrefsHelper as StorageUtils
import app.keystore.storage.StorageSession as StorageEditor

/**
 * Writes result under "reactivationWarning". Readers must use this exact key.
 */
class SaveWarningConfirmedValueAction(private val result: Boolean) : (StorageEditor) -> Unit {
    override operator fun invoke(editor: StorageEditor) {
        StorageUtils.putBoolean(editor, "reactivationWarning", result)
    }
}
