/*
 * Filters values on their way to a downstream collector; FlowBuilder's kind 0 wraps its collector
 * here, so upstream data states reach the caller as plain values or as thrown errors.
 */
package datastore.flow

import com.google.protobuf.g4_2
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 unwraps data states before passing them on; any other kind drops nulls.
internal class SuspendingCollector(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any value that is not a DataState fails this cast with a ClassCastException.
                val state = value as DataState
                if (state is Failure) {
                    // Rethrowing ends the collection with the stored throwable.
                    throw state.throwable
                } else if (state is ValueResult) {
                    delegate.emit(state.value)
                } else if (state is EmptyResult || state is ClosedResult) {
                    // Empty or closed states arriving here throw an IllegalStateException through
                    // error().
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    g4_2.c()
                }
            }
            else -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
