/*
 * Holds one session's listeners, callback mappings, items and records, and identifies the session
 * by a random UUID fixed at construction. Equality and hashing use only that UUID, not the
 * collections, so adding to the collections never changes the hash of a session already stored in
 * a set or map.
 */
package app.session

import app.registry.CallbackModel
import app.registry.SessionListener
import app.util.KindBase
import java.util.UUID

class SessionState(val active: Boolean) {
    val uuid = UUID.randomUUID().toString()
    val listeners = HashSet<SessionListener>()
    val mappings = HashMap<String, CallbackModel>()
    val items = HashSet<Any>()
    val records = ArrayList<Any>()
    fun addMapping(mapping: CallbackModel) {
        val key = mapping.key
        // Mappings whose type, qualifier and scope give the same key overwrite the earlier entry.
        mappings[KindBase.mappingKey(key.type, key.qualifier, key.scope)] = mapping
    }

    fun addListener(listener: SessionListener) {
        this.listeners.add(listener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass == SessionState::class.java) {
            val that = other as SessionState
            return this.uuid == that.uuid
        }
        return false
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
