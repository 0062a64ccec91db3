/*
 * Wraps a value in Expiring, with expiresAt set to currentTimeSeconds() plus the duration
 * truncated to whole seconds.
 */
package moe.galraria.aluminium.data.memory

import kotlin.time.Duration
import kotlin.time.DurationUnit
import moe.galraria.aluminium.v1.util.currentTimeSeconds

fun <T : Any> T.expiresIn(duration: Duration) =
    Expiring(this, currentTimeSeconds() + duration.toLong(DurationUnit.SECONDS))
