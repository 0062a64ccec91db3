/*
 * Keeps the latest rate-limit window in an actor fed by an unlimited channel. LimitNow replaces
 * the state with the current time and the given delay, and GetState replies with the state on the
 * supplied channel. remaining() asks for that state and turns it into the time left.
 */
package moe.galraria.aluminium.v1.core.data.networking.rate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import moe.galraria.aluminium.app.wrapper.Actor
import moe.galraria.aluminium.app.wrapper.Next
import moe.galraria.aluminium.app.wrapper.call
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class RateLimitTrackerImpl(
    scope: CoroutineScope
) : RateLimitTracker {
    sealed interface Message {
        data class LimitNow(val retryAfter: Duration) : Message

        data class GetState(val respondTo: SendChannel<State>) : Message
    }

    data class State(val lastLimitedAt: Long, val retryAfter: Duration)

    val actor = Actor<State, Message>(
        channel = Channel(Channel.UNLIMITED),
        scope = scope,
        state = State(0, Duration.ZERO)
    ) f@{ state, message ->
        when (message) {
            is Message.GetState -> {
                message.respondTo.send(state)
                Next.ContinueWithNothing
            }

            is Message.LimitNow -> {
                // A new limit overwrites the previous one, so a shorter later Retry-After replaces
                // a longer earlier one.
                Next.Continue(
                    State(System.currentTimeMillis(), message.retryAfter)
                )
            }
        }
    }

    suspend fun remaining(): Duration {
        val state = actor.call { Message.GetState(it) }

        val unlockAt = System.currentTimeMillis()

        // For example, limited at 10_000 ms for 30 s with now at 25_000 ms gives 15 s, and the
        // initial state (0, ZERO) gives ZERO. The clock is read again below, so takeIf clamps a
        // negative difference to ZERO.
        return if (unlockAt < (state.lastLimitedAt + state.retryAfter.inWholeMilliseconds)) {
            (
              (state.lastLimitedAt + state.retryAfter.inWholeMilliseconds)
                - System.currentTimeMillis()
            )
                .takeIf { it >= 0 }
                ?.milliseconds
                ?: Duration.ZERO
        } else {
            Duration.ZERO
        }
    }
}
