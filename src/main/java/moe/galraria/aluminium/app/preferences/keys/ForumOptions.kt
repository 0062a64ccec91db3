/*
 * Serializable holder for a list of saved threads, empty unless set.
 */
package moe.galraria.aluminium.app.preferences.keys

import kotlinx.serialization.Serializable

@Serializable
data class ForumOptions(
	val savedThreads: List<ForumThreadFilter> = emptyList()
)
