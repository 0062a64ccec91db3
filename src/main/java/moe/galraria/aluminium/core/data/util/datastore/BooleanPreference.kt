/*
 * Describes a boolean setting as a storage key plus fallback value.
 */
package moe.galraria.aluminium.core.data.util.datastore

interface BooleanPreference {
    val default: Boolean
    val key: String
}
