package app.common.storage.extensions

import app.data.secure.store.local.editor.StorageEditor

/** The secure store's flag writer (prefs.PrefsHelper.putBoolean) under the name the persistence actions call. */
object StorageUtils {
    fun saveBoolean(editor: StorageEditor, key: String, value: Boolean) = prefs.PrefsHelper.putBoolean(editor, key, value)
}
