/*
 * Sealed root for enum flags, kept as one value or an EnumSet.
 */
package moe.galraria.aluminium.dev.convenience

sealed interface Flags<T : Enum<T>>
