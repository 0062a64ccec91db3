package com.ralratec.bucket4k

import io.github.bucket4j.BucketConfiguration
import io.github.bucket4j.BucketState64BitsInteger

/**
 * Suspending bucket wrapping a [SuspendingBucketImpl].
 */
class SuspendingBucket(val bucket: SuspendingBucketImpl) {

    override fun toString(): String {
        return bucket.toString()
    }

    init {
        val currentTimeNanos: Long = bucket.c.a()
        val stateSnapshot = bucket.b.get() as BucketState64BitsInteger
        // The refill below runs on this separate state object, not on the object read from
        // bucket.b.
        val preparedSnapshot = BucketState64BitsInteger()
        preparedSnapshot.a = stateSnapshot.a.clone()
        preparedSnapshot.configuration = stateSnapshot.configuration
        preparedSnapshot.d(currentTimeNanos) // lazy refill before check
        // the current size of each limit is stored at index limit * 3 + 1
        var availableToConsume = preparedSnapshot.a[1]
        // Starts at 1 because limit 0 seeded the value. The result is the smallest amount across
        // all limits: with 5 and 2 available it is 2, and limit 1 is read at index 4.
        for (configurationIndex in 1 until preparedSnapshot.configuration.a.size) {
            val currentAvailable: Long = preparedSnapshot.a[configurationIndex * 3 + 1]
            availableToConsume = Math.min(availableToConsume, currentAvailable)
        }

        val configuration: BucketConfiguration = (bucket.b.get() as BucketState64BitsInteger).configuration
    }

    companion object
}
