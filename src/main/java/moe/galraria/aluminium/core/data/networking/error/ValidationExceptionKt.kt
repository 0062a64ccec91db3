/*
 * Throws an IncompleteDataException with neither value, so its message reads "Expected null, but
 * got nothing (null)".
 */
package moe.galraria.aluminium.core.data.networking.error

fun throwIncompleteDataError(): Nothing = throw IncompleteDataException(null, null)
