/*
 * Collects flow values in one of two roles chosen by tag. StoreCollectJob uses tag 0 to mirror
 * each emitted session into its SessionState.
 */
package app.sessions.datastore

import datastore.DataState
import datastore.FinalState
import datastore.ReadFailure
import datastore.StoreState
import datastore.UninitializedState
import kotlinx.coroutines.flow.FlowCollector

// Tag 0 stores each emitted session; any other tag unwraps a store state for the downstream collector.
class SessionStoreCollector(val delegate: Any, val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag) {
            // The casts throw ClassCastException when the delegate or the value has another type.
            0 -> (delegate as SessionState).currentSessionData.set(value as SessionData)
            else -> {
                // Both failure states rethrow their stored exception. Data is forwarded to the
                // delegate collector, and an uninitialized state raises IllegalStateException.
                when (val state = (value as StoreState)) {
                    is ReadFailure -> throw state.exception
                    is FinalState -> throw state.exception
                    is DataState -> (delegate as FlowCollector<Any?>).emit(state.value)
                    is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
        }
    }
}
