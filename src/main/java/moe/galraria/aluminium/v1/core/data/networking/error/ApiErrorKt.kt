@file:JvmName("ApiErrorKt")

package moe.galraria.aluminium.v1.core.data.networking.error

import arrow.core.raise.Raise

/**
 * Ends the Raise scope with Incomplete; it never returns, hence Nothing.
 */
fun Raise<Incomplete>.raiseIncomplete(expected: String): Nothing = raise(Incomplete(expected))
