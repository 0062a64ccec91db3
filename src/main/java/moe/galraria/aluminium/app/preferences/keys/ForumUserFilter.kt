/*
 * Serializable user id and name; the id is written under the field name "id".
 */
package moe.galraria.aluminium.app.preferences.keys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForumUserFilter(
  @SerialName("id") val userId: Int,
  val name: String,
)
