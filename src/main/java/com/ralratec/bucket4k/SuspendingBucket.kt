package com.ralratec.bucket4k

import io.github.bucket4j.BucketConfiguration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Suspending bucket wrapping a [SuspendingBucketImpl].
 */
class SuspendingBucket(val bucket: SuspendingBucketImpl) {

    override fun toString(): String {
        return bucket.toString()
    }

    init {
        val currentTimeNanos: Long = bucket.timeMeter.currentTimeNanos()
        // The bucket's state is private to it: availableTokens copies it, refills the copy to the
        // current time (lazy refill before check) and returns the smallest amount across all
        // limits, so with 5 and 2 available it is 2. The bucket's own state is left as it was.
        var availableToConsume = bucket.availableTokens

        val configuration: BucketConfiguration = bucket.configuration
    }

    /**
     * Suspends until [tokens] tokens can be taken from every limit, then takes them.
     */
    suspend fun consume(tokens: Long) {
        while (true) {
            val probe = bucket.tryConsumeAndReturnRemaining(tokens)
            if (probe.isConsumed) return
            // Waits for the refill, at least a millisecond so the loop never spins.
            delay(maxOf(1L, TimeUnit.NANOSECONDS.toMillis(probe.nanosToWaitForRefill)))
        }
    }

    companion object
}
