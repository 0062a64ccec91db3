@file:JvmName("ApiErrorKt")

package moe.galraria.aluminium.v1.core.data.networking.error

import arrow.core.raise.Raise

/**
 * Ends the Raise scope with Incomplete; it never returns, hence Nothing.
 */
fun Raise<Incomplete>.raiseIncomplete(expected: String): Nothing = raise(Incomplete(expected))

/**
 * Ends the Raise scope with Incomplete naming the field that was missing.
 */
fun Raise<Incomplete>.raiseMissingField(field: String): Nothing = raise(Incomplete(field))
