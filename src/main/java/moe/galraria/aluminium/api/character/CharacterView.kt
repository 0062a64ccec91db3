package moe.galraria.aluminium.api.character

/**
 * Not serializable; media elements are untyped, so readers must cast them.
 */
data class CharacterView(
  val character: Character,
  val media: ArrayList<*>
)
