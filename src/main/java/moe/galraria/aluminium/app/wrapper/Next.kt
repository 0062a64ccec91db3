package moe.galraria.aluminium.app.wrapper

import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTrackerImpl

/**
 * Outcome of one actor message. Continue replaces the state, and ContinueWithNothing keeps the old
 * one.
 */
sealed interface Next<out T> {
    data class Continue<T>(val newState: RateLimitTrackerImpl.State) : Next<T>
    data object ContinueWithNothing : Next<Nothing>
}
