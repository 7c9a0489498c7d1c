/*
 * Stores a storage-migration flag under a single key in the secure storage that getStorageName
 * identifies: isStorageMigrated reads it, and saveStorageMigrationStatus sets it to true.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.storage.app

import android.content.Context

import crontosign.common.android.core.logic.storage.api.SecureKeyStore
import crontosign.common.android.core.logic.storage.base.BaseSecureStorage
import crontosign.util.storage.extensions.putBoolean

class AppSecureStorageImpl(fingerprint: String, context: Context) : BaseSecureStorage(fingerprint, context), SecureKeyStore {
    override fun isStorageMigrated(): Boolean {
        // Before any save the key is absent, so this returns false.
        return getBoolean("storageMigrationStatusKey", false)
    }

    override fun saveStorageMigrationStatus() {
        edit { putBoolean("storageMigrationStatusKey", true) }
    }

    override fun getStorageName(): String {
        return "appJemmicStorage"
    }
}
