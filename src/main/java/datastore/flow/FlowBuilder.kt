package datastore.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class FlowBuilder(
    private val source: Any,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * Block sources get kind 2, which falls through to the else branch below.
     */
    constructor(source: suspend FlowCollector<Any?>.() -> Unit) : this(source, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 expects source to be a Flow of DataState values, unwrapped one by one.
            0 -> {
                (source as Flow<Any?>).collect(SuspendingCollector(collector, 0))
            }
            1 -> {
                // Combines the latest values of all flows into one emission.
                val flows = source as Array<Flow<Any?>>
                // Nothing is emitted until every flow has produced a value; each list keeps the
                // array's order.
                combine(*flows) { values -> values.toList() }.collect(collector)
            }
            else -> {
                // Runs the block against a safe collector for this collection.
                flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
        }
    }
}
