package moe.galraria.aluminium.api.character

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CharacterName(
  val userPreferred: String?,
  val first: String?,
  val middle: String?,
  val last: String?,
  val full: String?,
  @SerialName("native")
  val native: String?,
  val alternative: List<String>,
  val alternativeSpoiler: List<String>
) {
  /**
   * Returns full when userPreferred equals native, including when both are null; otherwise returns
   * native.
   */
  val displayName: String?
    get() = if (userPreferred == native) full else native
}
