/*
 * Collection casts this object to SafeFlow, so every subclass must also be one.
 */
package app.coroutines.flow

import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class SafeFlowCollector<T> : Flow<T> {
    public override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs in finally, so the collector is released even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}
