/*
 * Serializable thread entry whose threadId is stored under the JSON key "id", alongside the
 * thread's name.
 */
package moe.galraria.aluminium.app.preferences.keys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForumThreadFilter(
	@SerialName("id") val threadId: Int,
	val name: String
)
