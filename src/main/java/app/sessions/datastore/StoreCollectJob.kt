/*
 * Collects the store's session flow into a tag-0 collector, so each emitted SessionData becomes
 * the current session data.
 */
package app.sessions.datastore

import kotlinx.coroutines.CoroutineScope

class StoreCollectJob(val store: SessionState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and collect suspends while the flow emits.
        store.sessionDataFlow.collect(SessionStoreCollector(store, 0))
    }
}
