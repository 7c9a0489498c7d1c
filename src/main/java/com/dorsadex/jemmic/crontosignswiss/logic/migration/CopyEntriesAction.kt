/*
 * Copies a notification entry from a snapshot map into the editor: string and byte values keep
 * their keys, the source string is stored under a separate key, and a fixed date is written. Every
 * read uses a hard cast, so a missing key or a value of another type throws before later puts run.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.migration

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import app.signing.client.mobile.logic.notification.NotificationStore
import app.data.secure.store.local.editor.StorageEditor

class CopyEntriesAction(
    private val keys: NotificationStore.Keys,
    private val allEntries: Map<String, Any>
) : (StorageEditor) -> Unit {

    override operator fun invoke(editor: StorageEditor) {
        editor.putString(
            keys.stringKey,
            allEntries[keys.stringKey] as String
        )

        editor.putBytes(
            keys.bytesKey,
            allEntries[keys.bytesKey] as ByteArray
        )

        editor.putBytes(
            keys.otherBytesKey,
            allEntries[keys.otherBytesKey] as ByteArray
        )

        editor.putString(
            keys.copiedStringKey,
            allEntries[keys.sourceStringKey] as String
        )

        // Store a fixed initial date for the migrated entry
        val formater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Parsing and reformatting with the same pattern yields the text "2001-01-01 00:00:00"
        // under the device's default locale and time zone.
        val initDate = formater.parse("2001-01-01 00:00:00")
        val fdate = DateFormat.format("yyyy-MM-dd HH:mm:ss", initDate)
        editor.putString(
            keys.dateKey,
            fdate.toString()
        )
    }

}
