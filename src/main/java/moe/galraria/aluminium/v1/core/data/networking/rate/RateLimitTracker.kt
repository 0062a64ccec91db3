/*
 * Sealed type through which callers hold the rate-limit tracker.
 */
package moe.galraria.aluminium.v1.core.data.networking.rate

sealed interface RateLimitTracker
