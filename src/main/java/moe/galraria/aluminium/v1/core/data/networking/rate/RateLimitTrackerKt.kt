/*
 * Helpers built on the tracker's remaining time: one suspends until the limit has passed, the
 * other counts down the remaining whole seconds. Both cast to RateLimitTrackerImpl.
 */
@file:JvmName("RateLimitTrackerKt")

package moe.galraria.aluminium.v1.core.data.networking.rate

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun RateLimitTracker.awaitLifted() {
    this as RateLimitTrackerImpl

    if (this.remaining() == Duration.ZERO) {
        // No limit has been hit or it has passed
        return
    }

    var lastRemaining = this.remaining()

    // Polls once a second, and once remaining reaches ZERO it waits a further 500 ms before
    // returning.
    while (true) {
        if (lastRemaining == Duration.ZERO) {
            // Breathe
            delay(500.milliseconds)

            return
        }

        delay(1.seconds)

        lastRemaining = this.remaining()
    }
}

internal fun RateLimitTracker.countdown(): Flow<Int> {
    this as RateLimitTrackerImpl

    return flow f@{
        val initialRemaining = this@countdown.remaining()

        if (initialRemaining == Duration.ZERO) {
            return@f
        }

        // With 2.7 s remaining this gives 2, so the flow emits 2 and then 1, one second apart;
        // under one second nothing is emitted.
        var last = initialRemaining.inWholeSeconds.toInt()

        if (last <= 0) {
            return@f
        }

        emit(last)

        while (true) {
            delay(1.seconds)

            // Counts down locally without asking the tracker again, so a new limit recorded
            // mid-countdown is not reflected.
            last -= 1

            if (last <= 0) {
                break
            } else {
                emit(last)
            }
        }
    }
}

/**
 * Time left until the current limit is lifted; ZERO when none is active.
 */
internal suspend fun RateLimitTracker.remaining(): Duration = (this as RateLimitTrackerImpl).remaining()
