/*
 * Wraps a PersistentList so it can carry its own serializer, passing every List call on to the
 * wrapped list.
 */
package moe.galraria.aluminium.app.preferences.core

import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.Serializable

/**
 * A persistent list that serializes as a plain JSON array. Reading skips the entries that fail to
 * decode (see SafeListSerializer), so one bad stored entry does not lose the whole list.
 */
@Serializable(with = SafeListSerializer::class)
class PersistentListWrapper<T>(val list: PersistentList<T>) : List<T> by list {
    val items: List<T> get() = list

    /**
     * Equality and hash come from the wrapped list, so two wrappers with equal contents are equal;
     * a plain list never equals a wrapper through this equals.
     */
    override fun equals(other: Any?): Boolean = other is PersistentListWrapper<*> && list == other.list

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = list.toString()
}
