/*
 * Holds the excluded thread and user lists and uses them to strip matching threads from a list.
 * The companion delegates to FiltersJsonSerializer, so Filters itself serves as the DataStore
 * serializer, defaulting to empty lists.
 */
package moe.galraria.aluminium.app.preferences.keys

import androidx.datastore.core.Serializer
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.preferences.core.PersistentListWrapper
import moe.galraria.aluminium.app.preferences.core.emptyPersistentList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Filters(
    val excludedThreads: PersistentListWrapper<ForumThreadFilter> = emptyPersistentList(),
	val excludedUsers: PersistentListWrapper<ForumUserFilter> = emptyPersistentList()
) {
	// Derived from the excluded lists, never stored
	@Transient
	val ids = Ids()

	/**
	 * A thread is kept only if neither its own id nor its author's id is in the excluded lists.
	 */
	fun filterThreads(threads: List<Thread>): ArrayList<Thread> =
		threads.filter { it.id !in ids.threadIds }.filterTo(ArrayList()) { it.user?.id !in ids.userIds }

	/**
	 * Built once per Filters instance; copy makes a new instance, so the id lists are rebuilt.
	 */
	inner class Ids {
		val threadIds = ArrayList(excludedThreads.items.map { it.threadId })
		val userIds = ArrayList(excludedUsers.items.map { it.userId })
	}
	companion object : Serializer<Filters> by FiltersJsonSerializer(Filters())
}
