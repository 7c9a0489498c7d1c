/*
 * Storage edit that writes the given flag under the "reactivationWarning" key through the editor
 * passed to invoke.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.activation.persistence

import app.common.storage.extensions.StorageUtils
import app.data.secure.store.local.editor.StorageEditor

class SaveWarningConfirmedValueAction(private val result: Boolean) : (StorageEditor) -> Unit {
    override operator fun invoke(editor: StorageEditor) {
        StorageUtils.saveBoolean(editor, "reactivationWarning", result)
    }
}
