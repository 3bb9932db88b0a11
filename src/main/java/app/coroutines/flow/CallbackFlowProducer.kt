/*
 * Wraps a producer block as a channel-backed flow that requires the channel to be closed once the
 * base collection returns, and re-creates itself with the same block when context, capacity or
 * overflow settings change.
 */
package app.coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

class CallbackFlowProducer<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // block 结束时通道必须已关闭，否则回调可能泄漏
        if (!scope.isClosedForSend) {
            // error throws IllegalStateException, so if the block returns with the channel still
            // open, collection fails instead of finishing quietly.
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details.")
        }

    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowProducer(block, context, capacity, onBufferOverflow)
}
