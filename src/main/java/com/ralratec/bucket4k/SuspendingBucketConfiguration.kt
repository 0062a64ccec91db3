package com.ralratec.bucket4k

import io.github.bucket4j.Bandwidth
import io.github.bucket4j.TimeMeter

/**
 * Configuration of a suspending bucket
 */
data class SuspendingBucketConfiguration(
        val timeMeter: TimeMeter = TimeMeter.SYSTEM_MILLISECONDS,
        val mutableLimits: MutableList<Bandwidth> = mutableListOf()
)
