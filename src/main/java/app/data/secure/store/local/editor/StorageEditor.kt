package app.data.secure.store.local.editor

/** The secure store's session under the name the persistence actions import. */
typealias StorageEditor = app.keystore.storage.StorageSession
