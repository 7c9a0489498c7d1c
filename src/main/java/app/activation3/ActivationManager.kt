/*
 * Mirrors the activations kept in an ActivationDataStore's key-value storage as a map sorted by
 * label, plus one pending activation marked by the "idact" key. Construction loads everything at
 * once. loadActivationState refreshes one session from storage. beginActivation writes the pending
 * keys, while updateActivation and saveActivations write completed activations at their sorted
 * position. Each of those write paths ends in save(), which persists the store and then has
 * AppRepository reload its state from this manager.
 */
package app.activation3

import app.messaging.internal.ActivationException
import app.storage2.StoredSession
import util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ActivationManager(@JvmField val context: ActivationDataStore) {
    @JvmField
    val activations = sortedMapOf<String, StoredSession>()

    /** The same map as activations, under the name the dual-mode and settings screens read. */
    @JvmField
    val entries: java.util.SortedMap<String, StoredSession> = activations

    /** The activation keys of the store, as the dual-mode reset reads them. */
    @JvmField
    val store = datastore.KeyValueStore(context)

    /**
     * Stays null unless loadActivations finds "idact" or beginActivation sets it.
     */
    @JvmField
    var pendingActivation: StoredSession? = null

    /**
     * Loading here means the map and pending session are filled before any caller can read them.
     */
    init {
        loadActivations()
    }

    /** save under the dual-mode classes' name: commits the store. */
    fun saveAndCommit() = save()

    /**
     * Persisting comes first, so that AppRepository.loadState reads the values just written.
     */
    fun save() {
        context.storage.let { manager -> manager.openStore().also { it.persist(manager.context, manager.fingerprint) } }
        // The SDK state follows what is stored.
        app.repository.AppRepository.loadState(this)
    }

    fun refreshActivations() {
        activations.values.forEach { loadActivationState(it) }
    }

    /**
     * The pending session is read from the fixed keys, and its key and payload bytes are read only
     * while "idact" exists. Any other session is matched by scanning id0 to id(count-1) for its
     * label. The first match wins, and if nothing matches the session is left unchanged.
     */
    fun loadActivationState(session: StoredSession) {
        val store = context
        val storage = store.storage
        if (session == pendingActivation) {
            if (storage.contains("idact")) {
                session.wrappedKey = storage.getBytes("svact")
                session.payload = storage.getBytes("dvact")
            }
            val deviceCode = store.getStoredValue("deviceCode")
            deviceCode?.let { session.keyAlias = it }
            val signature = store.getStoredValue("activationSignature")
            signature?.let { session.deviceId = it }
        } else if (store.hasActivations()) {
            val count = store.getCount()
            for (index in 0 until count) {
                if (storage.getString("id$index") == session.label) {
                    store.loadSignature(session, index)
                    val actDate = store.getStoredValue("actDate$index")
                    // SimpleDateFormat.parse throws ParseException on text that does not fit the
                    // pattern.
                    actDate?.let { session.createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(it) }
                    val urlIndex = store.getStoredValue("urlIndex$index")
                    urlIndex?.let { session.index = urlIndex.toInt() }
                    return
                }
            }
        }
    }

    /**
     * Fails with code 3 if nothing is pending, and otherwise refreshes the pending session before
     * returning it.
     */
    fun getPendingActivation(): StoredSession {
        val pending = pendingActivation ?: throw ActivationException("No pending activation started", 3)
        loadActivationState(pending)
        return pending
    }

    fun loadActivations() {
        // Clearing first means labels that are no longer stored drop out when this runs again.
        activations.clear()
        val store = context
        val storage = store.storage
        if (store.hasActivations()) {
            val count = store.getCount()
            for (index in 0 until count) {
                val session = StoredSession()
                session.label = storage.getString("id$index")
                store.loadSignature(session, index)
                session.createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(storage.getString("actDate$index"))
                session.index = storage.getString("urlIndex$index").toInt()
                // This reads wrappedKey and payload, which loadSignature has just filled. For
                // example, label "abc" with flags 2 gives the subject "abc-2".
                val sessionData = CommonUtils.prepareSessionData(session.wrappedKey, session.payload)
                // Subject is "<id>-<type code>"
                session.subject = session.label + "-" + sessionData.flags.toInt()
                val userTitle = store.getStoredValue("activationUserTitle$index")
                userTitle?.let { session.userTitle = it }
                session.clear()
                // If two indexes hold the same label, the higher index replaces the earlier entry.
                activations[session.label as String] = session
            }
        }
        // A stored "idact" marks an activation that has been started but not completed
        if (storage.contains("idact")) {
            val session = StoredSession()
            session.label = storage.getString("idact")
            val deviceCode = store.getStoredValue("deviceCode")
            deviceCode?.let { session.keyAlias = it }
            val signature = store.getStoredValue("activationSignature")
            signature?.let { session.deviceId = it }
            pendingActivation = session
        }
    }

    fun beginActivation(session: StoredSession) {
        pendingActivation = session
        val store = context
        val storage = store.storage
        // The label, wrappedKey and payload must be non-null, or the `!!` operator throws.
        storage.putString("idact", session.label!!)
        storage.putBytes("svact", session.wrappedKey!!)
        storage.putBytes("dvact", session.payload!!)
        // Only one of deviceCode and activationSignature stays stored, because writing either key
        // removes the other. When both are set, the deviceId block runs second, so
        // activationSignature wins.
        session.keyAlias?.let {
            storage.putString("deviceCode", it)
            store.removeKey("activationSignature")
        }
        session.deviceId?.let {
            storage.putString("activationSignature", it)
            store.removeKey("deviceCode")
        }
        session.clear()
        save()
    }

    fun updateActivation(session: StoredSession) {
        // Inserting before the lookup guarantees the label is found. The index is its rank in
        // label order: with "a" and "c" stored, updating "b" gives index 1.
        activations[session.label!!] = session
        val index = activations.values.indexOfFirst { it.label == session.label }.takeIf { i -> i >= 0 }
            ?: throw ActivationException()
        context.saveActivation(session, index)
        session.clear()
        save()
    }

    /**
     * The whole set is rewritten, so the stored indexes 0 to size-1 follow the map's sorted order,
     * and count is written before the entries.
     */
    fun saveActivations() {
        val size = activations.size
        context.storage.let { it.openStore().also { s -> s.putString("count", size.toString()) } }
        context.clearActivationData()
        activations.values.forEachIndexed { index, session ->
            context.saveActivation(session, index)
            session.clear()
        }
        save()
    }
}
