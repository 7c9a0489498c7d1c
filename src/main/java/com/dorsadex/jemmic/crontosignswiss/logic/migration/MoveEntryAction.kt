/*
 * Moves one string into the notification store: the value is written through the store's own edit
 * first, then the key is removed through the given editor.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.migration

import app.signing.client.mobile.logic.notification.NotificationStore
import app.data.secure.store.local.editor.StorageEditor

class MoveEntryAction(
    private val store: NotificationStore,
    private val key: String,
    private val value: String
) : (StorageEditor) -> Unit {

    override operator fun invoke(editor: StorageEditor) {
        store.storage.edit { putString(key, value) }
        editor.remove(key)
    }
}
