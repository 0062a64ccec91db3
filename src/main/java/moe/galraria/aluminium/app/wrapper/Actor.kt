/*
 * Runs a single coroutine that owns a mutable state and processes the messages sent through the
 * wrapped channel in order. Each message is passed to transform with the current state; a Continue
 * result replaces the state for the next message, while ContinueWithNothing keeps it.
 */
package moe.galraria.aluminium.app.wrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectClause2

class Actor<T, M>(
    private val channel: Channel<M>,
    private var state: T,
    scope: CoroutineScope,
    private val transform: suspend (T, M) -> Next<T>,
) : SendChannel<M> {
    init {
        // Handles queued messages one at a time, carrying the state from one message to the next.
        scope.launch {
            // Iteration suspends while the channel is empty and ends after close, once the
            // remaining queued messages are consumed.
            for (msg in channel) {
                when (val next = transform(state, msg)) {
                    is Next.Continue -> state = next.newState
                    is Next.ContinueWithNothing -> Unit
                }
            }
        }
    }

    override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    override fun close(cause: Throwable?) = channel.close()

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) =
        channel.invokeOnClose(handler)

    override val onSend: SelectClause2<M, SendChannel<M>>
        get() = TODO("Not yet implemented")

    override fun trySend(element: M) = channel.trySend(element)

    override suspend fun send(element: M) = channel.send(element)
}
