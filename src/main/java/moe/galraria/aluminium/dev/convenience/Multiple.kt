/*
 * Flags variant that holds any number of enum values in an EnumSet.
 */
package moe.galraria.aluminium.dev.convenience

import java.util.EnumSet

data class Multiple<T : Enum<T>>(val flags: EnumSet<T>) : Flags<T>
