/*
 * Holds a character's name fields, builds them from the generated fragment type, and picks one
 * name for display.
 */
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
   * Returns full when userPreferred equals native, which includes both being null, and native
   * otherwise. For example, userPreferred and native both "A" gives full, while "A" and "B" gives
   * "B".
   */
  val displayName: String?
    get() = if (userPreferred == native) full else native

  companion object {
    /**
     * Null alternative names are dropped, and a missing list becomes empty.
     */
    fun fromDTO(characterName: moe.galraria.aluminium.fragment.CharacterName) = CharacterName(
      userPreferred = characterName.userPreferred,
      first = characterName.first,
      middle = characterName.middle,
      last = characterName.last,
      full = characterName.full,
      native = characterName.native,
      alternative = characterName.alternative.orEmpty().filterNotNull(),
      alternativeSpoiler = characterName.alternativeSpoiler.orEmpty().filterNotNull()
    )
  }
}
