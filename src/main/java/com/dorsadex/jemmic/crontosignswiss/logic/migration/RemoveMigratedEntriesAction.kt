/*
 * Removes the string, both byte and source-string keys from the editor; the copied-string and date
 * keys written during copying are left in place.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.migration

import app.signing.client.mobile.logic.notification.NotificationStore
import app.data.secure.store.local.editor.StorageEditor

class RemoveMigratedEntriesAction(private val keys: NotificationStore.Keys) : (StorageEditor) -> Unit {

    override operator fun invoke(editor: StorageEditor) {
        editor.remove(keys.stringKey)
        editor.remove(keys.bytesKey)
        editor.remove(keys.otherBytesKey)
        editor.remove(keys.sourceStringKey)
    }
}
